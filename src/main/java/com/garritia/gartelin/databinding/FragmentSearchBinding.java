/*
 * Declares typed view fields for the fragment_search layout and the static entry points that
 * create or attach its binding. Each inflate and bind overload resolves to ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_search, which return the concrete subclass. That
 * subclass passes the six views into the constructor, and the final fields keep them from then on.
 * This layout declares no variable, so the class has no setter or getter for a model.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.gartelin.R;

/**
 * Views of fragment_search: the star list, the mixed result page and the loading and empty states.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumRecycle;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final NestedScrollView searchTotal;

  @NonNull
  public final RecyclerView starRecycle;

  /**
   * The implementation casts its mapped slots to this parameter order, so adding or moving a view
   * changes both places.
   */
  public FragmentSearchBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView albumRecycle, LinearLayout llLoading,
      LinearLayout llNoData, RecyclerView rvStars, NestedScrollView searchTotal,
      RecyclerView starRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecycle = albumRecycle;
    this.llLoading = llLoading;
    this.llNoData = llNoData;
    this.rvStars = rvStars;
    this.searchTotal = searchTotal;
    this.starRecycle = starRecycle;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, so the container is only changed when the
    // flag is true.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for a view of this layout, and the cast narrows its
    // result.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
