/*
 * Fills ActivitySearchStarBinding from an inflated activity_search_star. The static table maps
 * fourteen view ids to slots 1 to 14, and the constructor hands those views to the parent in its
 * parameter order and ties the binding to the root LinearLayout. The dirty-flag cycle only sets
 * and clears one bit, because no view is written on rebind.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ActivitySearchStarBindingImpl extends ActivitySearchStarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow this table, not the parent's alphabetical fields: ivBack is slot 1 and etSearch
    // slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.ivDelete, 3);
    sViewsWithIds.put(R.id.ivSearch, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.searchHistoryLayout, 7);
    sViewsWithIds.put(R.id.ivDeleteHistory, 8);
    sViewsWithIds.put(R.id.llEditButtons, 9);
    sViewsWithIds.put(R.id.tvClearAll, 10);
    sViewsWithIds.put(R.id.tvDone, 11);
    sViewsWithIds.put(R.id.tvNoHistory, 12);
    sViewsWithIds.put(R.id.historyContentLayout, 13);
    sViewsWithIds.put(R.id.flowLayout, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySearchStarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: fourteen views with ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivitySearchStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument is etSearch from slot 2 and the last is viewPager from slot 6, matching
    // the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (com.gartelin.library_base.widgets.FlowLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (com.gartelin.library_base.widgets.magicindicator.MagicIndicator) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, and setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit. Once the constructor sets it, hasPendingBindings stays true until the
      // next executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit ends the pending state; no view changes.
      mDirtyFlags = 0;
    }
  }
}
