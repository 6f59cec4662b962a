/*
 * Builds an ItemStarBinding from an inflated tree. mapBindings fills a seven-slot array, with the
 * root ConstraintLayout at slot 0 and six children at the slots the id table gives. The
 * constructor passes them to the superclass in its parameter order, clears the root's tag and ties
 * the binding to the root. A dirty flag raised by construction and invalidateAll marks a pending
 * rebind, which executeBindings ends by resetting it.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ItemStarBindingImpl extends ItemStarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.ivV, 2);
    sViewsWithIds.put(R.id.tvStarName, 3);
    sViewsWithIds.put(R.id.starTag, 4);
    sViewsWithIds.put(R.id.tvStarDesc, 5);
    sViewsWithIds.put(R.id.tvFollow, 6);
  }

  private long mDirtyFlags = -1L;

  public ItemStarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemStarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters: starTag comes from slot 4, tvFollow
    // from 6 and tvStarName from 3. Editing the id table therefore means editing these casts too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.itemRootview.setTag(null);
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
    // Nothing reads the flag before it is reset, so a rebind leaves every view as it is.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
