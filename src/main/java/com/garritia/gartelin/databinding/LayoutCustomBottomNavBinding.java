/*
 * Binds layout_custom_bottom_nav, a LinearLayout root carrying three parallel groups of views
 * named home, member and mine, each with an ImageView, a LinearLayout and a TextView. All nine are
 * required. bind checks the three icons, then the three containers, then the three labels, and
 * throws for the first id absent. Callers of either inflate overload therefore get a fully
 * populated binding or an exception.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

public final class LayoutCustomBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivMine;

  /**
   * These three are LinearLayouts found by id below the root, separate from rootView even though
   * it is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMine;

  private LayoutCustomBottomNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivMember, @NonNull ImageView ivMine, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llMine, @NonNull TextView tvHome,
      @NonNull TextView tvMember, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMember = ivMember;
    this.ivMine = ivMine;
    this.llHome = llHome;
    this.llMember = llMember;
    this.llMine = llMine;
    this.tvHome = tvHome;
    this.tvMember = tvMember;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for the explicit addView, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_custom_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBottomNavBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Because all icons are checked before any container, a layout missing both iv_mine and
      // ll_home reports iv_mine.
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a root of another type throws ClassCastException
      // here after all nine lookups succeeded.
      return new LayoutCustomBottomNavBinding((LinearLayout) rootView, ivHome, ivMember, ivMine,
          llHome, llMember, llMine, tvHome, tvMember, tvMine);
    }
    // The id still holds the last value assigned before the break, and getResourceName converts it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
