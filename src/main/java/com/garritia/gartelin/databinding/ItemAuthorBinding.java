/*
 * Holds six views of the item_author layout as public final fields, which callers read after
 * inflation. Each inflate overload ends in inflateInternal with R.layout.item_author, and each
 * bind overload ends in the superclass bind with the same layout id. The overloads without a
 * component pass DataBindingUtil's default one. Construction is left to a subclass, which fills
 * the fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public abstract class ItemAuthorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfficial;

  protected ItemAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivVerified, LinearLayout rootview, TextView tvDesc, TextView tvName, TextView tvOfficial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVerified = ivVerified;
    this.rootview = rootview;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOfficial = tvOfficial;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ItemAuthorBinding>inflateInternal(inflater, R.layout.item_author, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root has no parent-derived layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemAuthorBinding>inflateInternal(inflater, R.layout.item_author, null, false, component);
  }

  public static ItemAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_author, since the superclass lookup is keyed by
    // that layout id.
    return (ItemAuthorBinding)bind(component, view, R.layout.item_author);
  }
}
