/*
 * Binds layout_member_header, whose ConstraintLayout root is exposed twice: privately through
 * getRoot and publicly as memberHeaderLayout. bind looks up btnMemberCenter, ivAvatar and
 * tvDescription in that order and throws on the first absent. memberHeaderLayout needs no lookup,
 * so it can never be the id named in the error.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

public final class LayoutMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMemberCenter;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Always the same object as rootView, since bind gets it by casting the root instead of
   * searching among the children.
   */
  @NonNull
  public final ConstraintLayout memberHeaderLayout;

  @NonNull
  public final TextView tvDescription;

  private LayoutMemberHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMemberCenter, @NonNull ImageView ivAvatar,
      @NonNull ConstraintLayout memberHeaderLayout, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnMemberCenter = btnMemberCenter;
    this.ivAvatar = ivAvatar;
    this.memberHeaderLayout = memberHeaderLayout;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberHeaderBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnMemberCenter;
      AppCompatButton btnMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberCenter == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, so no null check is needed. A root
      // that is not a ConstraintLayout throws ClassCastException here, before tvDescription is
      // checked.
      ConstraintLayout memberHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new LayoutMemberHeaderBinding((ConstraintLayout) rootView, btnMemberCenter, ivAvatar,
          memberHeaderLayout, tvDescription);
    }
    // Only the three looked-up ids can reach this line, so the message names btnMemberCenter,
    // ivAvatar or tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
