/*
 * Holds typed references to the views of the activity_edit_info layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their sibling
 * overloads. Those siblings call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_edit_info. The view fields are final and assigned once in the constructor,
 * from arguments that ActivityEditInfoBindingImpl reads out of its bindings array.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

/**
 * Abstract so that callers work against this type while ActivityEditInfoBindingImpl supplies the
 * dirty-flag and rebind logic.
 */
public abstract class ActivityEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFunc;

  @NonNull
  public final ImageView ivArrowBio;

  @NonNull
  public final ImageView ivArrowNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutBio;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * The twelve view arguments are matched by position, so their order here must match the order in
   * which ActivityEditInfoBindingImpl passes its casts; for example, bindings[4] arrives as
   * cardFunc.
   */
  public ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFunc, ImageView ivArrowBio, ImageView ivArrowNickname, ImageView ivAvatar,
      ImageView ivBack, RelativeLayout layoutAvatar, RelativeLayout layoutBio,
      RelativeLayout layoutNickname, FrameLayout toolbar, TextView tvBio, TextView tvNickname,
      TextView tvTitle) {
    // The base class gets the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFunc = cardFunc;
    this.ivArrowBio = ivArrowBio;
    this.ivArrowNickname = ivArrowNickname;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.layoutAvatar = layoutAvatar;
    this.layoutBio = layoutBio;
    this.layoutNickname = layoutNickname;
    this.toolbar = toolbar;
    this.tvBio = tvBio;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result is the same as calling the four-argument overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and carries no parent
    // layout parameters.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  public static ActivityEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast to this type assumes the view was
    // inflated from activity_edit_info.
    return (ActivityEditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}
