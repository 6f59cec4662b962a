/*
 * Builds the concrete binding for activity_edit_info. It maps each view ID to a fixed slot in a
 * bindings array, hands those slots to the parent constructor, and keeps one dirty flag. The
 * layout has no variables or observed fields. For that reason setVariable and onFieldChange change
 * nothing, and executeBindings only clears the flag that invalidateAll sets before it requests a
 * rebind. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is left for the root ConstraintLayout, and IDs take slots 1 to 12; each number here
    // is an index into the array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.cardFunc, 4);
    sViewsWithIds.put(R.id.layoutAvatar, 5);
    sViewsWithIds.put(R.id.ivAvatar, 6);
    sViewsWithIds.put(R.id.layoutNickname, 7);
    sViewsWithIds.put(R.id.tvNickname, 8);
    sViewsWithIds.put(R.id.ivArrowNickname, 9);
    sViewsWithIds.put(R.id.layoutBio, 10);
    sViewsWithIds.put(R.id.tvBio, 11);
    sViewsWithIds.put(R.id.ivArrowBio, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1L, with every bit set, so the binding reports pending work even before the
   * constructor's invalidateAll narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public ActivityEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots hold the root at index 0 plus the twelve ID'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which observes nothing; each cast picks the
    // slot that the static block assigned to that ID, for example slot 12 for ivArrowBio.
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        , (ImageView) bindings[12]
        , (ImageView) bindings[9]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[7]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root view's tag. setRootTag then associates the root with this binding, so a
    // later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only flag bit in use, so any non-zero value means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called outside the lock, after the flag is set, so the scheduled pass sees
    // the flag as dirty.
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
    // Nothing is stored; true is returned for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No bound expressions exist, so resetting the flag is the whole pass and makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
