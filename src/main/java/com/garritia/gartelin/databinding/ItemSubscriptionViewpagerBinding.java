/*
 * Binds the item_subscription_viewpager layout, a FrameLayout root holding a banner image and a
 * text view. It follows the same path as the other bindings here: inflate always defers attaching,
 * and bind then checks ivBanner and text in that order. It throws naming the first id it does not
 * find.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

public final class ItemSubscriptionViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView text;

  private ItemSubscriptionViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_subscription_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionViewpagerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // If both views are absent, only ivBanner is named, because the first break skips the text
      // lookup.
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout, otherwise this cast throws
      // ClassCastException even when both children were found.
      return new ItemSubscriptionViewpagerBinding((FrameLayout) rootView, ivBanner, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
