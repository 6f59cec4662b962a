/*
 * Data-binding base for a layout in which a SwipeRefreshLayout wraps a RecyclerView, with two
 * LinearLayout footers for loading more and for no more data. The views are exposed as final
 * fields and the RefreshRecyclerViewModel as a bindable variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.widget_refresh_recycler_layout, and the bind
 * overloads cast what the layout-keyed bind returns. A generated subclass supplies setViewModel.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garritia.gartelin.R;
import com.garritia.gartelin.widget.refreshview.RefreshRecyclerViewModel;

public abstract class WidgetRefreshRecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected RefreshRecyclerViewModel mViewModel;

  /**
   * The views are assigned once here, in the order the subclass passes them, and never change
   * afterwards.
   */
  public WidgetRefreshRecyclerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout loadMoreLayout, LinearLayout noMoreLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreLayout = loadMoreLayout;
    this.noMoreLayout = noMoreLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable RefreshRecyclerViewModel viewModel);

  @Nullable
  public RefreshRecyclerViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static WidgetRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetRefreshRecyclerLayoutBinding>inflateInternal(inflater, R.layout.widget_refresh_recycler_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetRefreshRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left unattached and the caller
    // must add it to a parent.
    return ViewDataBinding.<WidgetRefreshRecyclerLayoutBinding>inflateInternal(inflater, R.layout.widget_refresh_recycler_layout, null, false, component);
  }

  public static WidgetRefreshRecyclerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRefreshRecyclerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by looking it up under this layout's resource id.
    return (WidgetRefreshRecyclerLayoutBinding)bind(component, view, R.layout.widget_refresh_recycler_layout);
  }
}
