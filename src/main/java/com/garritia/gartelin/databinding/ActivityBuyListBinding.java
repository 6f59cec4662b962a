/*
 * Abstract binding for activity_buy_list. It holds the four views with ids as final fields, and
 * its static inflate and bind methods all resolve to ViewDataBinding with this layout's resource
 * id, which picks the generated subclass that fills the fields. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.gartelin.R;

/**
 * Views of activity_buy_list: the toolbar, the grid of unlocked albums and its load-more footer.
 */
public abstract class ActivityBuyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final RecyclerView rvBuyList;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * _localFieldCount is passed unchanged to the base class. Each view is assigned once here and,
   * being final, never changes.
   */
  public ActivityBuyListBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivBack, LinearLayout loadMoreLayout,
      RecyclerView rvBuyList, FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.loadMoreLayout = loadMoreLayout;
    this.rvBuyList = rvBuyList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityBuyListBinding>inflateInternal(inflater, R.layout.activity_buy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view's XML layout parameters are not applied and it is not
    // attached.
    return ViewDataBinding.<ActivityBuyListBinding>inflateInternal(inflater, R.layout.activity_buy_list, null, false, component);
  }

  public static ActivityBuyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_buy_list; the base result is cast to this
    // type.
    return (ActivityBuyListBinding)bind(component, view, R.layout.activity_buy_list);
  }
}
