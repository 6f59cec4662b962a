/*
 * Gives typed access to the eleven views of the activity_setting layout, plus the static entry
 * points that create or attach such a binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_setting, and every bind overload ends in the base class bind with the same
 * layout id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * The view fields are final and set once in the constructor, so a subclass must resolve every view
 * before calling it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

/**
 * Views of activity_setting: the toolbar, the setting rows, logout and account deletion.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final RelativeLayout itemCheckVersion;

  @NonNull
  public final RelativeLayout itemClearCache;

  @NonNull
  public final RelativeLayout itemFeedback;

  @NonNull
  public final RelativeLayout itemPolicy;

  @NonNull
  public final RelativeLayout itemPrivacy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Takes the views in field declaration order and assigns each one once. _localFieldCount is
   * passed unchanged to ViewDataBinding. A subclass that casts views out of an array must pass
   * them in exactly this order.
   */
  public ActivitySettingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView cacheSize, RelativeLayout itemCheckVersion,
      RelativeLayout itemClearCache, RelativeLayout itemFeedback, RelativeLayout itemPolicy,
      RelativeLayout itemPrivacy, ImageView ivBack, FrameLayout toolbar, TextView tvDeleteAccount,
      TextView tvLogout, TextView tvVersionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSize = cacheSize;
    this.itemCheckVersion = itemCheckVersion;
    this.itemClearCache = itemClearCache;
    this.itemFeedback = itemFeedback;
    this.itemPolicy = itemPolicy;
    this.itemPrivacy = itemPrivacy;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * Uses the default component. When attachToRoot is true, the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the instance itself comes from
    // DataBindingUtil for activity_setting.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, which the caller must add
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from activity_setting, using the default
   * component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_setting, so that the base bind returns this
    // binding type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
