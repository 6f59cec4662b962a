/*
 * Concrete binding for the picture-star layout. A static table gives ten view ids the slots 1 to
 * 10, and mapBindings collects those views plus the root in slot 0. The private constructor casts
 * them into the parent's public fields. The StarPictureViewModel set through setVariable or
 * setViewModel is only stored, and executeBindings does nothing beyond resetting the dirty flags.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;
import com.gartelin.library_base.BR;

public  class ActivityPictureStarBindingImpl extends ActivityPictureStarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers differ from the parent's parameter order: albumview, in slot 1, is the
        // first argument, but title, in slot 4, is the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albumview, 1);
        sViewsWithIds.put(R.id.dialog_navigation_bar, 2);
        sViewsWithIds.put(R.id.image_close, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.bannerThumbnails, 5);
        sViewsWithIds.put(R.id.image_indicate, 6);
        sViewsWithIds.put(R.id.star_info, 7);
        sViewsWithIds.put(R.id.star_avatar, 8);
        sViewsWithIds.put(R.id.star_name, 9);
        sViewsWithIds.put(R.id.star_v, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPictureStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the ten mapped ids plus the root; adding an id to the table needs
        // this number raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPictureStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; if, say, star_v were a different
        // class, construction would throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.gartelin.library_base.widgets.imageviewer.AlbumViewerView) bindings[1]
            , (com.gartelin.library_base.widgets.banner.BannerViewPager) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag read from the root; setRootTag then stores this binding on the root view
        // so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 replaces the all-ones start value and keeps hasPendingBindings true
                // until the next executeBindings.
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
            // Only BR.viewModel is handled, matching the other bindings here. Other ids return false.
            if (BR.viewModel == variableId) {
                setViewModel((com.garritia.gartelin.ui.album.StarPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.album.StarPictureViewModel ViewModel) {
        // Sets no dirty bit and calls no requestRebind, so changing the model triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
