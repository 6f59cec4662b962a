/*
 * Implements the binding for activity_edit_nickname by reading eight slots from mapBindings: the
 * root ConstraintLayout at index 0 and seven ID'd views at 1 to 7. These are passed to the parent
 * constructor in its parameter order. Because the layout binds no variables, its state is a single
 * dirty flag. invalidateAll sets the flag and requests a rebind, and executeBindings clears it,
 * both under the instance lock.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ActivityEditNicknameBindingImpl extends ActivityEditNicknameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each ID gets a fixed slot; the private constructor reads back these same numbers, so
    // changing one here means changing the matching cast there.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.cardFunc, 4);
    sViewsWithIds.put(R.id.etNickname, 5);
    sViewsWithIds.put(R.id.tvCount, 6);
    sViewsWithIds.put(R.id.btnConfirm, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L marks everything dirty until invalidateAll sets the single bit 0x1L.
   */
  private long mDirtyFlags = -1L;

  public ActivityEditNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: root at 0 plus seven IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityEditNicknameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, since no observable fields exist; for example, slot 5 becomes
    // etNickname and slot 6 becomes tvCount.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[7]
        , (CardView) bindings[4]
        , (EditText) bindings[5]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag; setRootTag then ties the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one flag bit in use; hasPendingBindings treats any non-zero value as pending.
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
    // Ignores the value and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated, so clearing the flag is all this pass does.
      mDirtyFlags = 0;
    }
  }
}
