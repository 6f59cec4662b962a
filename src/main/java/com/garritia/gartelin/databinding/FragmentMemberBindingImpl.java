/*
 * Concrete binding for the member fragment. mapBindings walks the inflated tree into a four-slot
 * array, with the root linear layout at 0 and the id'd views at 1 to 3. The private constructor
 * passes them to the parent as typed views, then tags the root and queues a first rebind. The view
 * model can be set through setViewModel or setVariable, but no expression reads it, so
 * executeBindings only resets the dirty flags.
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
import com.garritia.gartelin.ui.main.member.MemberViewModel;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadMoreLayout, 3);
    }

    /**
     * All bits are set at creation, so a new binding counts as pending before its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds: 3 is loadMoreLayout, 2 is recyclerView, 1 is
        // swipeRefreshLayout, and 0 is the root, passed as rootview.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the layout tag mapBindings read from the root; setRootTag then lets lookups from
        // the root view find this binding.
        this.rootview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value marks the binding as pending; requestRebind schedules
            // executeBindings on a later frame, which zeroes the flags.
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
            // Only BR.viewModel sets the view model; any other id returns false and changes nothing.
            if (BR.viewModel == variableId) {
                // A value under this id that is not a MemberViewModel throws ClassCastException at
                // the cast; null passes through and clears the view model.
                setViewModel((com.garritia.gartelin.ui.main.member.MemberViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemberViewModel ViewModel) {
        // Stores the reference only; nothing is invalidated, so this call triggers no rebind.
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
