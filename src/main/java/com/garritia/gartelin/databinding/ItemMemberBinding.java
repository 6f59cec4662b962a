/*
 * Wraps the item_member layout, whose root is a CardView, and gives direct access to six of its
 * child views. inflate produces the tree and passes it to bind. bind resolves the children one by
 * one with ViewBindings.findChildViewById and constructs the holder only after all six resolve.
 * The first absent child stops the search, and its resource name goes into a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Binds item_member: an album card of the member zone with its blurred caption.
 */
public final class ItemMemberBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. The cast in bind assumes the given view is a CardView;
   * otherwise a ClassCastException is thrown after all lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView albumStarName;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvDescription;

  private ItemMemberBinding(@NonNull CardView rootView,
      @NonNull TextView albumStarName,
      @NonNull ImageView ivBlurBg,
      @NonNull ImageView ivCover,
      @NonNull LinearLayout priceLayout,
      @NonNull TextView tvAlbumCount,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.albumStarName = albumStarName;
    this.ivBlurBg = ivBlurBg;
    this.ivCover = ivCover;
    this.priceLayout = priceLayout;
    this.tvAlbumCount = tvAlbumCount;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the CardView pick up the parent's layout parameters.
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still naming that view. For example, a layout lacking priceLayout reports
    // R.id.priceLayout even though albumStarName, ivBlurBg and ivCover were already found.
    missingId: {
      id = R.id.albumStarName;
      TextView albumStarName = ViewBindings.findChildViewById(rootView, id);
      if (albumStarName == null) {
        break missingId;
      }

      id = R.id.ivBlurBg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvAlbumCount;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemMemberBinding((CardView) rootView, albumStarName, ivBlurBg, ivCover, priceLayout, tvAlbumCount, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
