/*
 * Builds the concrete setting-screen binding by walking the inflated tree once. The walk fills a
 * twelve-slot array: slot 0 holds the root and slots 1 to 11 hold the views with ids. The slots
 * are then handed to the parent constructor in its parameter order. With no variables or observed
 * fields, the dirty flag is the only state: the constructor marks it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings resolves nothing beyond this layout's own views.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The constructor reads the slots by
    // these numbers, so renumbering an entry here means changing the matching cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.itemFeedback, 3);
    sViewsWithIds.put(R.id.itemClearCache, 4);
    sViewsWithIds.put(R.id.cacheSize, 5);
    sViewsWithIds.put(R.id.itemCheckVersion, 6);
    sViewsWithIds.put(R.id.tvVersionValue, 7);
    sViewsWithIds.put(R.id.itemPrivacy, 8);
    sViewsWithIds.put(R.id.itemPolicy, 9);
    sViewsWithIds.put(R.id.tvLogout, 10);
    sViewsWithIds.put(R.id.tvDeleteAccount, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this value with 0x1 before
   * any binding pass.
   */
  private long mDirtyFlags = -1L;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots cover the root plus the eleven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked example: cacheSize is the first view parameter and R.id.cacheSize maps to 5, so
    // bindings[5] is cast to TextView here; itemCheckVersion likewise takes bindings[6].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then records this binding on the root, so later bind
    // calls on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used. Any nonzero value makes hasPendingBindings report true until
      // executeBindings runs.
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
    // No observable fields are registered, so no field change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, under the same lock as invalidateAll; no view is written.
      mDirtyFlags = 0;
    }
  }
}
