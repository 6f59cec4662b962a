/*
 * Exposes the fourteen views of activity_subscribe together with a nullable SubscriptionViewModel
 * slot. The views include a ViewPager2 in a FrameLayout container, four plain View indicators, a
 * NestedScrollView, and two LinearLayout rows with their TextViews. A subclass fills every final
 * field through the constructor and implements setViewModel, whose stored value getViewModel
 * returns. The inflate overloads reach inflateInternal with R.layout.activity_subscribe, and the
 * bind overloads reach the base bind with that id. DataBindingUtil.getDefaultComponent() is
 * supplied whenever no component is given.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.setting.SubscriptionViewModel;

public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  /**
   * The four indicators are typed as plain View, so only View methods such as background or
   * visibility are available on them without a cast.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSubscribeButton;

  @NonNull
  public final TextView lookMobileType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout selectMobileLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvSubscribeText;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewPager2 pages only through an adapter set on it; none is set in this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewPagerContainer;

  /**
   * Null until a model is stored; setVariable reaches it through the BR.viewModel id.
   */
  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * Parameters follow field declaration order, with each final field assigned once. The subclass
   * must pass the views in this order.
   */
  protected ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicator1, View indicator2, View indicator3, View indicator4, ImageView ivBack, LinearLayout llSubscribeButton, TextView lookMobileType, NestedScrollView nestedScrollView, LinearLayout selectMobileLayout, FrameLayout toolbar, TextView tvSubscribeText, TextView tvTitle, ViewPager2 viewPager, FrameLayout viewPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.ivBack = ivBack;
    this.llSubscribeButton = llSubscribeButton;
    this.lookMobileType = lookMobileType;
    this.nestedScrollView = nestedScrollView;
    this.selectMobileLayout = selectMobileLayout;
    this.toolbar = toolbar;
    this.tvSubscribeText = tvSubscribeText;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * Whether storing the model also schedules a rebind is left to the implementation.
   */
  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static type; the instance comes from DataBindingUtil for
    // activity_subscribe.
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller adds itself.
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
  }

  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_subscribe.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }
}
