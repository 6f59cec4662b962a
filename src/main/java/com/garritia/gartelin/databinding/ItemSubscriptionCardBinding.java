/*
 * Wraps the item_subscription_card layout, whose root is a CardView, and exposes its ten required
 * child views as final fields. Both inflate overloads lead into bind, and callers can also pass an
 * already inflated view straight to bind. bind resolves every id in a fixed order and throws on
 * the first one it cannot find, so a successful instance never holds a null view.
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

public final class ItemSubscriptionCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which declares CardView instead of View so callers get
   * the narrower type without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSubscribeIcon;

  @NonNull
  public final LinearLayout llSubscribeButton;

  @NonNull
  public final LinearLayout llTopDescription;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubscribeText;

  @NonNull
  public final TextView tvSubscriptionDesc;

  @NonNull
  public final TextView tvWallpaperDaily;

  @NonNull
  public final TextView tvWeekChinese;

  @NonNull
  public final TextView tvWeekShort;

  private ItemSubscriptionCardBinding(@NonNull CardView rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivSubscribeIcon, @NonNull LinearLayout llSubscribeButton,
      @NonNull LinearLayout llTopDescription, @NonNull TextView tvDate,
      @NonNull TextView tvSubscribeText, @NonNull TextView tvSubscriptionDesc,
      @NonNull TextView tvWallpaperDaily, @NonNull TextView tvWeekChinese,
      @NonNull TextView tvWeekShort) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivSubscribeIcon = ivSubscribeIcon;
    this.llSubscribeButton = llSubscribeButton;
    this.llTopDescription = llTopDescription;
    this.tvDate = tvDate;
    this.tvSubscribeText = tvSubscribeText;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
    this.tvWallpaperDaily = tvWallpaperDaily;
    this.tvWeekChinese = tvWeekChinese;
    this.tvWeekShort = tvWeekShort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a parent, and the
    // null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so the root is bound the same way either way. With
    // attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both iv_background and tv_date were absent, only
      // iv_background would be reported.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_icon;
      ImageView ivSubscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeIcon == null) {
        break missingId;
      }

      id = R.id.ll_subscribe_button;
      LinearLayout llSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeButton == null) {
        break missingId;
      }

      id = R.id.ll_top_description;
      LinearLayout llTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTopDescription == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_text;
      TextView tvSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_subscription_desc;
      TextView tvSubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_daily;
      TextView tvWallpaperDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDaily == null) {
        break missingId;
      }

      id = R.id.tv_week_chinese;
      TextView tvWeekChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekChinese == null) {
        break missingId;
      }

      id = R.id.tv_week_short;
      TextView tvWeekShort = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekShort == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root that contains all ten
      // ids throws ClassCastException here.
      return new ItemSubscriptionCardBinding((CardView) rootView, ivBackground, ivSubscribeIcon,
          llSubscribeButton, llTopDescription, tvDate, tvSubscribeText, tvSubscriptionDesc,
          tvWallpaperDaily, tvWeekChinese, tvWeekShort);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in
    // id/tv_week_short when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
