/*
 * Holds typed references to the views of the author screen layout (R.layout.activity_author) and
 * the bindable AuthorViewModel. Every view field is final and is set once in the constructor. The
 * inflate overloads end in ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * hierarchy that already exists. Both use the activity_author layout id and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.album.AuthorViewModel;

/**
 * Abstract type that callers hold; a concrete binding returned by inflateInternal or bind
 * implements setViewModel.
 */
public abstract class ActivityAuthorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView attetionButton;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStarCover;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final LinearLayout noMoreLayout;

  @NonNull
  public final NestedScrollView pageScroll;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final FrameLayout starHeader;

  @NonNull
  public final LinearLayout starInfoLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStarDesc;

  @NonNull
  public final TextView tvStarName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AuthorViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class allocates. The view arguments
   * must arrive in this exact order: several neighbours share a type, such as the ImageViews
   * ivBack, ivIcon and ivMore, so a swap would compile but wire the wrong views.
   */
  public ActivityAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView attetionButton, ImageView authorIcon, TextView authorName,
      LinearLayout blackListLayout, ImageView ivBack, ImageView ivIcon, ImageView ivMore,
      ImageView ivStarCover, ImageView ivV, LinearLayout loadMoreLayout, LinearLayout noMoreLayout,
      NestedScrollView pageScroll, RecyclerView rvPhotos, FrameLayout starHeader,
      LinearLayout starInfoLayout, SwipeRefreshLayout swipeRefreshLayout, TextView title,
      ImageView titleTag, Toolbar toolbar, TextView tvDesc, TextView tvStarDesc,
      TextView tvStarName, TextView tvTitle) {
    // Must run first so the base class holds the component and root before any field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.attetionButton = attetionButton;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.blackListLayout = blackListLayout;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivStarCover = ivStarCover;
    this.ivV = ivV;
    this.loadMoreLayout = loadMoreLayout;
    this.noMoreLayout = noMoreLayout;
    this.pageScroll = pageScroll;
    this.rvPhotos = rvPhotos;
    this.starHeader = starHeader;
    this.starInfoLayout = starInfoLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.titleTag = titleTag;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvStarDesc = tvStarDesc;
    this.tvStarName = tvStarName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable AuthorViewModel viewModel);

  /**
   * Returns null until a view model has been set, or after it was set to null.
   */
  @Nullable
  public AuthorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the parent's layout params must apply; attachToRoot true also adds the
   * root to root.
   */
  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_author and returns its binding, typed by the assignment
    // target.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_author, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_author, null, false, component);
  }

  /**
   * For a view already inflated from activity_author, for example through setContentView.
   */
  public static ActivityAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_author; another layout yields a different
    // binding class.
    return (ActivityAuthorBinding)bind(component, view, R.layout.activity_author);
  }
}
