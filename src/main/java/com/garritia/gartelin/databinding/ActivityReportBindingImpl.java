/*
 * Binding for activity_report that keeps only view references. Its 25 views with ids get slots 1
 * to 25, and the constructor passes them to ActivityReportBinding in that class's parameter order.
 * invalidateAll sets the one dirty bit, and executeBindings clears it without touching any view.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.reportDes, 4);
        sViewsWithIds.put(R.id.cardFunc, 5);
        // The five checkbox groups share one slot pattern of three consecutive slots (layout,
        // text, checkbox), for example 6, 7 and 8 for the first and 18, 19 and 20 for the last.
        sViewsWithIds.put(R.id.checkbox1_layout, 6);
        sViewsWithIds.put(R.id.tvCheckUpdate, 7);
        sViewsWithIds.put(R.id.checkbox1, 8);
        sViewsWithIds.put(R.id.checkbox2_layout, 9);
        sViewsWithIds.put(R.id.tvVersion, 10);
        sViewsWithIds.put(R.id.checkbox2, 11);
        sViewsWithIds.put(R.id.checkbox3_layout, 12);
        sViewsWithIds.put(R.id.tvPrivacy, 13);
        sViewsWithIds.put(R.id.checkbox3, 14);
        sViewsWithIds.put(R.id.checkbox4_layout, 15);
        sViewsWithIds.put(R.id.tvUserAgreement, 16);
        sViewsWithIds.put(R.id.checkbox4, 17);
        sViewsWithIds.put(R.id.checkbox5_layout, 18);
        sViewsWithIds.put(R.id.otherReason, 19);
        sViewsWithIds.put(R.id.checkbox5, 20);
        sViewsWithIds.put(R.id.descLayout, 21);
        sViewsWithIds.put(R.id.edit, 22);
        sViewsWithIds.put(R.id.etBio, 23);
        sViewsWithIds.put(R.id.tvCount, 24);
        sViewsWithIds.put(R.id.btnConfirm, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the 25 table entries plus the root LinearLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: the button from slot 25 comes first, then
        // each checkbox ahead of its layout, such as slot 8 before slot 6. A view whose actual
        // class differs from its cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag links this binding to the root view so that a
        // later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, 0x1; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock that invalidateAll uses. Nothing is written to the views
        // after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
