/*
 * Exposes the fifteen views of activity_star_personal together with a nullable
 * StarPersonalViewModel slot. The views include two RecyclerViews, a NestedScrollView, two
 * LinearLayout rows, and an AppBarLayout with a Toolbar. A subclass supplies the views through the
 * constructor and implements setViewModel; getViewModel returns whatever that setter last stored.
 * The inflate overloads end in inflateInternal with R.layout.activity_star_personal, the bind
 * overloads call the base bind with that id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.album.StarPersonalViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityStarPersonalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStarCover;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final NestedScrollView pageScroll;

  @NonNull
  public final RecyclerView rvAuthors;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout starHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStarDesc;

  /**
   * Null until a subclass stores a model. It is protected so the subclass setter can write it
   * directly, and setVariable reaches it through the BR.viewModel id.
   */
  @Bindable
  protected StarPersonalViewModel mViewModel;

  /**
   * Parameters follow field declaration order, and each final field is assigned exactly once. A
   * subclass casting from an array must keep that order.
   */
  protected ActivityStarPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView btnFollow, ImageView ivBack, ImageView ivStarCover, LinearLayout loadMoreLayout, LinearLayout noMoreLayout, NestedScrollView pageScroll, RecyclerView rvAuthors, RecyclerView rvPhotos, ImageView share, FrameLayout starHeader, TextView title, ImageView titleTag, Toolbar toolbar, TextView tvStarDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnFollow = btnFollow;
    this.ivBack = ivBack;
    this.ivStarCover = ivStarCover;
    this.loadMoreLayout = loadMoreLayout;
    this.noMoreLayout = noMoreLayout;
    this.pageScroll = pageScroll;
    this.rvAuthors = rvAuthors;
    this.rvPhotos = rvPhotos;
    this.share = share;
    this.starHeader = starHeader;
    this.title = title;
    this.titleTag = titleTag;
    this.toolbar = toolbar;
    this.tvStarDesc = tvStarDesc;
  }

  /**
   * Implementations decide whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable StarPersonalViewModel viewModel);

  @Nullable
  public StarPersonalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStarPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static type; the instance comes from DataBindingUtil for
    // activity_star_personal.
    return ViewDataBinding.<ActivityStarPersonalBinding>inflateInternal(inflater, R.layout.activity_star_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStarPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached tree for the caller to place.
    return ViewDataBinding.<ActivityStarPersonalBinding>inflateInternal(inflater, R.layout.activity_star_personal, null, false, component);
  }

  public static ActivityStarPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStarPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_star_personal.
    return (ActivityStarPersonalBinding)bind(component, view, R.layout.activity_star_personal);
  }
}
