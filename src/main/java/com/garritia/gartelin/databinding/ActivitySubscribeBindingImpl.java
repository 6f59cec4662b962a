/*
 * Builds the subscribe binding by resolving fifteen slots in one pass over the inflated tree. Slot
 * 0 is the root FrameLayout and slots 1 to 14 are the views mapped in sViewsWithIds; they are cast
 * and passed to the parent constructor in its parameter order. The view model is set through
 * setViewModel or by id through setVariable, and is only stored. A single dirty-flag word, guarded
 * by this object's lock, records pending work: invalidateAll sets it, hasPendingBindings tests it,
 * and executeBindings clears it without writing to any view.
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

public class ActivitySubscribeBindingImpl extends ActivitySubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.viewPagerContainer, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.indicator1, 4);
        sViewsWithIds.put(R.id.indicator2, 5);
        sViewsWithIds.put(R.id.indicator3, 6);
        sViewsWithIds.put(R.id.indicator4, 7);
        sViewsWithIds.put(R.id.selectMobileLayout, 8);
        sViewsWithIds.put(R.id.lookMobileType, 9);
        sViewsWithIds.put(R.id.llSubscribeButton, 10);
        sViewsWithIds.put(R.id.tvSubscribeText, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits set at field initialisation; overwritten with 0x2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: indicator1 is the first view parameter and R.id.indicator1 maps to 4, so
        // bindings[4] is cast to View. The next three indicators take slots 5, 6 and 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value, here bit 0x2, keeps hasPendingBindings true until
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
        // Only BR.viewModel from the library_base BR class is accepted. Other ids return false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritia.gartelin.ui.setting.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.setting.SubscriptionViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so a concurrent invalidateAll is not
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
