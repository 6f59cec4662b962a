/*
 * Exposes three views of the layout as public final fields, which a subclass fills and callers
 * read. Both inflate paths and both bind paths lead into the superclass helpers with
 * R.layout.item_horizon_author. The shorter overloads supply DataBindingUtil's default component.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

/**
 * Views of item_horizon_author: an avatar with its verified mark and name.
 */
public abstract class ItemHorizonAuthorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass watches, and
   * ItemHorizonAuthorBindingImpl passes 0.
   */
  public ItemHorizonAuthorBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivVerified,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVerified = ivVerified;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHorizonAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizonAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view and, with attachToRoot true, becomes its
    // parent.
    return ViewDataBinding.<ItemHorizonAuthorBinding>inflateInternal(inflater, R.layout.item_horizon_author, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizonAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizonAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHorizonAuthorBinding>inflateInternal(inflater, R.layout.item_horizon_author, null, false, component);
  }

  public static ItemHorizonAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizonAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_horizon_author, because the lookup is
    // keyed by that layout id.
    return (ItemHorizonAuthorBinding)bind(component, view, R.layout.item_horizon_author);
  }
}
