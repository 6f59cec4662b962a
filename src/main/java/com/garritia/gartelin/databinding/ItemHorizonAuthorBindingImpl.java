/*
 * Maps an inflated view tree onto ItemHorizonAuthorBinding. mapBindings fills a four-slot array
 * with the root LinearLayout at slot 0 and the avatar, verified mark and name at slots 1 to 3. The
 * root is kept privately as mboundView0, while the three children go to the superclass fields. A
 * dirty flag set by construction and invalidateAll records a pending rebind, and executeBindings
 * simply resets it to 0.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ItemHorizonAuthorBindingImpl extends ItemHorizonAuthorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.ivVerified, 2);
    sViewsWithIds.put(R.id.tvName, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 marks everything pending even before the constructor's invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public ItemHorizonAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemHorizonAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flag is cleared without being read, so a rebind changes no view. hasPendingBindings
    // reports false from here until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
