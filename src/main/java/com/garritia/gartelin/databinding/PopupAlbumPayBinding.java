/*
 * Wraps the popup_album_pay layout, whose root is a ConstraintLayout, giving typed fields for its
 * fifteen named child views. Either inflate overload builds the tree and passes it to bind, which
 * looks up each id in a fixed order and stops at the first one absent. The holder is only built
 * when every lookup succeeds, so each public field is non-null for the life of the object. A
 * missing view ends in a NullPointerException that names its resource id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

public final class PopupAlbumPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumMoneyNumble;

  @NonNull
  public final TextView albumMoneyTag;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final CardView ivAlbumCoverRoot;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * ivClose and ivPayIcon are typed TextView, so the layout must declare them as TextView or a
   * subclass for the lookups to succeed.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivPayIcon;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * rootview is a child found by the id R.id.rootview and is a different field from the private
   * rootView, which holds the layout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStarName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking it.
   */
  private PopupAlbumPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumMoneyNumble, @NonNull TextView albumMoneyTag,
      @NonNull AppCompatButton btnPay, @NonNull ImageView ivAlbumCover,
      @NonNull CardView ivAlbumCoverRoot, @NonNull ImageView ivAppIcon, @NonNull TextView ivClose,
      @NonNull TextView ivPayIcon, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutTitle, @NonNull ConstraintLayout rootview,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvStarName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.albumMoneyNumble = albumMoneyNumble;
    this.albumMoneyTag = albumMoneyTag;
    this.btnPay = btnPay;
    this.ivAlbumCover = ivAlbumCover;
    this.ivAlbumCoverRoot = ivAlbumCoverRoot;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.ivPayIcon = ivPayIcon;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.rootview = rootview;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvDescription = tvDescription;
    this.tvStarName = tvStarName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlbumPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlbumPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params; the root is added
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_album_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlbumPayBinding bind(@NonNull View rootView) {
    // a missing view leaves the block and is reported by its id
    int id;
    // Lookups run in field order, so when several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.album_money_numble;
      TextView albumMoneyNumble = ViewBindings.findChildViewById(rootView, id);
      if (albumMoneyNumble == null) {
        break missingId;
      }

      id = R.id.album_money_tag;
      TextView albumMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (albumMoneyTag == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivAlbumCover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.ivAlbumCover_root;
      CardView ivAlbumCoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCoverRoot == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      TextView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // This looks up a child with id rootview beneath the layout root; the root itself is not
      // among the candidates.
      id = R.id.rootview;
      ConstraintLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStarName;
      TextView tvStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvStarName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopupAlbumPayBinding((ConstraintLayout) rootView, albumMoneyNumble, albumMoneyTag,
          btnPay, ivAlbumCover, ivAlbumCoverRoot, ivAppIcon, ivClose, ivPayIcon, layoutPrice,
          layoutTitle, rootview, tvAlbumTitle, tvDescription, tvStarName, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
