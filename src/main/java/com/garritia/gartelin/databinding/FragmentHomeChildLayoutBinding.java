/*
 * Abstract binding for the home child layout, exposing its swipe-refresh container, recycler view
 * and load-more row as final fields. The static inflate and bind methods resolve a binding for
 * R.layout.fragment_home_child_layout through the data binding runtime, which builds the concrete
 * subclass. No variables are declared, so the binding carries views only.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garritia.gartelin.R;

public abstract class FragmentHomeChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentHomeChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadMoreLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is how many observable fields the subclass watches; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreLayout = loadMoreLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentHomeChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null when no default component
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChildLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_child_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root receives no layout params from a
    // container and is not attached anywhere.
    return ViewDataBinding.<FragmentHomeChildLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_child_layout, null, false, component);
  }

  public static FragmentHomeChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class by this layout id, so the cast holds only when the
    // view is the root of a fragment_home_child_layout inflation.
    return (FragmentHomeChildLayoutBinding)bind(component, view, R.layout.fragment_home_child_layout);
  }
}
