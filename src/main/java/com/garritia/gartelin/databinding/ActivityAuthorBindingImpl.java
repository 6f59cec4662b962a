/*
 * Binding for activity_author that only holds view references. The static table gives each view
 * with an id a slot, and the constructor maps the inflated tree into those slots and hands them to
 * the base class. The dirty-flag cycle then runs without writing to any view. An AuthorViewModel
 * can be set through setViewModel or setVariable, but executeBindings reads neither the model nor
 * the flags, so setting it changes nothing on screen.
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

public class ActivityAuthorBindingImpl extends ActivityAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 24. Slot 0 is the root
        // FrameLayout, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.pageScroll, 2);
        sViewsWithIds.put(R.id.starHeader, 3);
        sViewsWithIds.put(R.id.ivStarCover, 4);
        sViewsWithIds.put(R.id.starInfoLayout, 5);
        sViewsWithIds.put(R.id.authorIcon, 6);
        sViewsWithIds.put(R.id.authorName, 7);
        sViewsWithIds.put(R.id.ivV, 8);
        sViewsWithIds.put(R.id.titleTag, 9);
        sViewsWithIds.put(R.id.tvStarDesc, 10);
        sViewsWithIds.put(R.id.attetionButton, 11);
        sViewsWithIds.put(R.id.tvStarName, 12);
        sViewsWithIds.put(R.id.rvPhotos, 13);
        sViewsWithIds.put(R.id.blackListLayout, 14);
        sViewsWithIds.put(R.id.ivIcon, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvDesc, 17);
        sViewsWithIds.put(R.id.loadMoreLayout, 18);
        sViewsWithIds.put(R.id.noMoreLayout, 19);
        sViewsWithIds.put(R.id.appBarLayout, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.ivBack, 22);
        sViewsWithIds.put(R.id.title, 23);
        sViewsWithIds.put(R.id.ivMore, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the 24 views with ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts must follow the parameter order of the parent
        // constructor, not slot order: the first argument is the AppBarLayout from slot 20, the
        // second the TextView from slot 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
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
        // Only the viewModel id is accepted. Any other id returns false and the value is ignored,
        // while a value of the wrong type for viewModel fails here with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritia.gartelin.ui.album.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.album.AuthorViewModel ViewModel) {
        // Stores the model in the base class field only; no dirty bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the same lock that invalidateAll uses, which ends the pending
        // state. No view is written after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
