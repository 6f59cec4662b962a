/*
 * Connects an inflated fragment_mine layout to the FragmentMineBinding fields and stores an
 * optional MineViewModel. mapBindings walks the view tree into a 26-slot array using the
 * id-to-slot table, with the root at slot 0, and the private constructor casts each slot into the
 * superclass's alphabetical parameter order. A synchronized dirty-flag word tracks pending work;
 * executeBindings only resets it, so the model is stored but never read here.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;
import com.gartelin.library_base.BR;
import com.gartelin.playandroidkotlin.ui.main.mine.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pageScroll, 1);
    sViewsWithIds.put(R.id.layoutUserInfo, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.tvUserId, 5);
    sViewsWithIds.put(R.id.btnEditProfile, 6);
    sViewsWithIds.put(R.id.tvUserBio, 7);
    sViewsWithIds.put(R.id.cardMember, 8);
    sViewsWithIds.put(R.id.layoutMyBuy, 9);
    sViewsWithIds.put(R.id.tvMyBuyTitle, 10);
    sViewsWithIds.put(R.id.tvMybuyDesc, 11);
    sViewsWithIds.put(R.id.btnNewBuy, 12);
    sViewsWithIds.put(R.id.rvBuy, 13);
    sViewsWithIds.put(R.id.buyEmptyLayout, 14);
    sViewsWithIds.put(R.id.layoutMyAlbums, 15);
    sViewsWithIds.put(R.id.tvMyAlbumsTitle, 16);
    sViewsWithIds.put(R.id.tvMyAlbumsDesc, 17);
    sViewsWithIds.put(R.id.btnNewAlbum, 18);
    sViewsWithIds.put(R.id.rvAlbums, 19);
    sViewsWithIds.put(R.id.AlbumsEmptyLayout, 20);
    sViewsWithIds.put(R.id.loadMoreLayout, 21);
    sViewsWithIds.put(R.id.noMoreLayout, 22);
    sViewsWithIds.put(R.id.toolbar, 23);
    sViewsWithIds.put(R.id.des, 24);
    sViewsWithIds.put(R.id.ivSettings, 25);
  }

  /**
   * Starts with every bit set, so a rebind counts as pending until executeBindings first clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must match the superclass's parameter order; e.g. slot 0, the root ConstraintLayout,
    // is the fourteenth argument and becomes mineRootview, and slot 1 becomes pageScroll.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the root's tag after mapBindings has used it; setRootTag then links the root to this
    // binding so later lookups on the view return this object.
    this.mineRootview.setTag(null);
    setRootTag(root);
    // Sets the pending flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true; 0x2 is the only bit this class
      // writes.
      mDirtyFlags = 0x2L;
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
    // Only the viewModel id is handled; other ids return false, and a value of the wrong type
    // throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((MineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineViewModel ViewModel) {
    // Neither a dirty bit nor requestRebind follows this assignment, so a new model schedules no
    // work.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags is all executeBindings does; no view is updated from the model.
      mDirtyFlags = 0;
    }
  }
}
