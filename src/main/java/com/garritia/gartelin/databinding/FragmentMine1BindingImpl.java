/*
 * Connects an inflated mine-screen layout to the FragmentMine1Binding fields and carries an
 * optional MineViewModel. The static table gives each identified view a slot. The public
 * constructor lets mapBindings fill a 23-slot array from the view tree, and the private
 * constructor passes those slots to the superclass in that class's parameter order. A dirty-flag
 * word, guarded by synchronizing on this, records whether a rebind is pending; executeBindings
 * only clears it, so no view is given data from the model.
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

public class FragmentMine1BindingImpl extends FragmentMine1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutUserInfo, 1);
    sViewsWithIds.put(R.id.ivAvatar, 2);
    sViewsWithIds.put(R.id.tvUserName, 3);
    sViewsWithIds.put(R.id.tvUserId, 4);
    sViewsWithIds.put(R.id.btnEditProfile, 5);
    sViewsWithIds.put(R.id.tvUserBio, 6);
    sViewsWithIds.put(R.id.cardMember, 7);
    sViewsWithIds.put(R.id.layoutMyBuy, 8);
    sViewsWithIds.put(R.id.tvMyBuyTitle, 9);
    sViewsWithIds.put(R.id.tvMybuyDesc, 10);
    sViewsWithIds.put(R.id.btnNewBuy, 11);
    sViewsWithIds.put(R.id.rvBuy, 12);
    sViewsWithIds.put(R.id.buyEmptyLayout, 13);
    sViewsWithIds.put(R.id.layoutMyAlbums, 14);
    sViewsWithIds.put(R.id.tvMyAlbumsTitle, 15);
    sViewsWithIds.put(R.id.tvMyAlbumsDesc, 16);
    sViewsWithIds.put(R.id.btnNewAlbum, 17);
    sViewsWithIds.put(R.id.rvAlbums, 18);
    sViewsWithIds.put(R.id.AlbumsEmptyLayout, 19);
    sViewsWithIds.put(R.id.toolbar, 20);
    sViewsWithIds.put(R.id.des, 21);
    sViewsWithIds.put(R.id.ivSettings, 22);
  }

  /**
   * All bits set, so the binding reports pending work from the moment the field is initialised.
   */
  private long mDirtyFlags = -1L;

  public FragmentMine1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentMine1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor, not the table; e.g. slot 19 is passed
    // first, so adding or moving a view means changing the table and this list together.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[17]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears mineRootview's tag once mapBindings has built the array; setRootTag then links the
    // root view to this binding so a later bind on it finds the same object.
    this.mineRootview.setTag(null);
    setRootTag(root);
    // Marks work as pending and asks the base class to schedule executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this class sets; hasPendingBindings tests for any nonzero value, so
      // which bit is set makes no difference here.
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
    // Only BR.viewModel is accepted, and a false return tells the caller the id does not belong to
    // this layout; an object that is not a MineViewModel throws ClassCastException.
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
    // Stores the model without setting a dirty bit or calling requestRebind, so changing it
    // schedules no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and there is nothing to
    // react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind step; hasPendingBindings stays false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
