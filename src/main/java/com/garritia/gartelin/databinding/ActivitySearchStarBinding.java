/*
 * Abstract binding for activity_search_star that exposes fourteen views with ids as final fields,
 * set once by the constructor. Its static inflate and bind overloads all reach ViewDataBinding
 * with this layout's resource id, so the generated subclass is the one that fills the fields. The
 * overloads without a component pass DataBindingUtil's default component on.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garritia.gartelin.R;
import com.gartelin.library_base.widgets.FlowLayout;
import com.gartelin.library_base.widgets.magicindicator.MagicIndicator;

/**
 * Views of activity_search_star: the search bar, the result tabs and pager, and the history panel.
 */
public abstract class ActivitySearchStarBinding extends ViewDataBinding {
  /**
   * These fields are non-null because the subclass maps every one of these ids to its own slot.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout historyContentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEditButtons;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters come in alphabetical order of field name. The subclass's casts are written against
   * this order, so reordering them here breaks that constructor.
   */
  public ActivitySearchStarBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etSearch, FlowLayout flowLayout,
      LinearLayout historyContentLayout, ImageView ivBack, ImageView ivDelete,
      ImageView ivDeleteHistory, ImageView ivSearch, LinearLayout llEditButtons,
      LinearLayout searchHistoryLayout, MagicIndicator tabLayout, TextView tvClearAll,
      TextView tvDone, TextView tvNoHistory, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.historyContentLayout = historyContentLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivSearch = ivSearch;
    this.llEditButtons = llEditButtons;
    this.searchHistoryLayout = searchHistoryLayout;
    this.tabLayout = tabLayout;
    this.tvClearAll = tvClearAll;
    this.tvDone = tvDone;
    this.tvNoHistory = tvNoHistory;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and reaches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivitySearchStarBinding>inflateInternal(inflater, R.layout.activity_search_star, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout parameters are ignored and it is not attached.
    return ViewDataBinding.<ActivitySearchStarBinding>inflateInternal(inflater, R.layout.activity_search_star, null, false, component);
  }

  public static ActivitySearchStarBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_search_star; the result is cast to this type.
    return (ActivitySearchStarBinding)bind(component, view, R.layout.activity_search_star);
  }
}
