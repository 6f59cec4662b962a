/*
 * Declares seven views of item_star as public final fields, from the ConstraintLayout root
 * itemRootview to the text views, for an implementing subclass to supply. Every inflate and bind
 * overload routes to the superclass helpers with R.layout.item_star. The overloads without a
 * component argument pass DataBindingUtil's default component, and the overloads taking one are
 * deprecated.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

/**
 * Views of item_star: one star or author row with its follow button.
 */
public abstract class ItemStarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRootview;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView starTag;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvStarDesc;

  @NonNull
  public final TextView tvStarName;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order
   * ItemStarBindingImpl maps the views in. A subclass must therefore pair each view with its named
   * parameter rather than follow slot numbers.
   */
  public ItemStarBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout itemRootview, ImageView ivAvatar,
      ImageView ivV, ImageView starTag, TextView tvFollow, TextView tvStarDesc,
      TextView tvStarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootview = itemRootview;
    this.ivAvatar = ivAvatar;
    this.ivV = ivV;
    this.starTag = starTag;
    this.tvFollow = tvFollow;
    this.tvStarDesc = tvStarDesc;
    this.tvStarName = tvStarName;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<ItemStarBinding>inflateInternal(inflater, R.layout.item_star, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStarBinding>inflateInternal(inflater, R.layout.item_star, null, false, component);
  }

  public static ItemStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from item_star.
    return (ItemStarBinding)bind(component, view, R.layout.item_star);
  }
}
