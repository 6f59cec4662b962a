/*
 * Creates the star-personal binding by resolving sixteen slots in one pass over the inflated tree.
 * Slot 0 is the root FrameLayout and slots 1 to 15 are the views listed in sViewsWithIds; they are
 * handed to the parent constructor in its parameter order. The view model arrives through
 * setViewModel, either directly or by id through setVariable, and is only stored. Pending work is
 * one dirty-flag word guarded by this object's lock: invalidateAll sets it, hasPendingBindings
 * tests it, and executeBindings clears it without writing to any view.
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

public class ActivityStarPersonalBindingImpl extends ActivityStarPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved.
        sIncludes = null;
        // Slot numbers here are the indices the constructor casts below; the two lists must stay
        // in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageScroll, 1);
        sViewsWithIds.put(R.id.starHeader, 2);
        sViewsWithIds.put(R.id.ivStarCover, 3);
        sViewsWithIds.put(R.id.titleTag, 4);
        sViewsWithIds.put(R.id.tvStarDesc, 5);
        sViewsWithIds.put(R.id.btnFollow, 6);
        sViewsWithIds.put(R.id.rvAuthors, 7);
        sViewsWithIds.put(R.id.rvPhotos, 8);
        sViewsWithIds.put(R.id.loadMoreLayout, 9);
        sViewsWithIds.put(R.id.noMoreLayout, 10);
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.share, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits set at field initialisation; the constructor's invalidateAll replaces this with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityStarPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityStarPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: appBarLayout is the first view parameter and R.id.appBarLayout maps to
        // 11, so bindings[11] is cast to AppBarLayout. pageScroll, mapped to 1, takes bindings[1]
        // the same way.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. Being nonzero, it makes hasPendingBindings return true until
                // executeBindings runs.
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
        // BR.viewModel comes from the library_base BR class. Any other id returns false and leaves
        // the model untouched. A value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritia.gartelin.ui.album.StarPersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.album.StarPersonalViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so none can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a concurrent invalidateAll is either
            // included in the snapshot or left pending afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
