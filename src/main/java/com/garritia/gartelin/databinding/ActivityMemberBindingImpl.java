/*
 * Connects the member screen's layout to an ActivityMemberBinding object. A static table gives
 * each view id a slot in the array that mapBindings fills from the inflated tree. The public
 * constructor hands that array to the private one, which casts each slot and passes the views by
 * position to the parent constructor. The only variable is a MemberViewModel, which is stored but
 * written into no view, so a rebind does nothing except clear mDirtyFlags.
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

public  class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 1 to 33, and slot 0 is kept for the root ConstraintLayout, which is why
        // the constructor asks mapBindings for 34 slots. Changing a slot number here means
        // changing the matching bindings[n] index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_bg, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.member_last_time, 6);
        sViewsWithIds.put(R.id.open_member_layout, 7);
        sViewsWithIds.put(R.id.member_year_layout, 8);
        sViewsWithIds.put(R.id.member_year_bg, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.memeber_price, 11);
        sViewsWithIds.put(R.id.album_money_tag, 12);
        sViewsWithIds.put(R.id.album_money_numble, 13);
        sViewsWithIds.put(R.id.member_des, 14);
        sViewsWithIds.put(R.id.member_quarter_layout, 15);
        sViewsWithIds.put(R.id.member_quarter_bg, 16);
        sViewsWithIds.put(R.id.title2, 17);
        sViewsWithIds.put(R.id.memeber_price2, 18);
        sViewsWithIds.put(R.id.album_money_tag2, 19);
        sViewsWithIds.put(R.id.album_money_numble2, 20);
        sViewsWithIds.put(R.id.member_des2, 21);
        sViewsWithIds.put(R.id.member_month_layout, 22);
        sViewsWithIds.put(R.id.member_month_bg, 23);
        sViewsWithIds.put(R.id.title3, 24);
        sViewsWithIds.put(R.id.memeber_price3, 25);
        sViewsWithIds.put(R.id.album_money_tag3, 26);
        sViewsWithIds.put(R.id.album_money_numble3, 27);
        sViewsWithIds.put(R.id.member_des3, 28);
        sViewsWithIds.put(R.id.buy_btn, 29);
        sViewsWithIds.put(R.id.ll_agreement, 30);
        sViewsWithIds.put(R.id.fl_checkbox_container, 31);
        sViewsWithIds.put(R.id.cb_agreement, 32);
        sViewsWithIds.put(R.id.tv_agreement, 33);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array of 34 entries, indexed by the
        // table above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, not by name. The first is bindings[13], the view with
        // R.id.album_money_numble, and the last is bindings[33], R.id.tv_agreement, so this order
        // must follow the parent constructor's parameter list. The 0 is the number of observed
        // local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[33]
            );
        // mapBindings always puts the root view in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root view so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x2. For example, right
                // after construction mDirtyFlags is 0x2, so hasPendingBindings returns true until
                // executeBindings sets it to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock on this keeps this read consistent with writes from invalidateAll and
        // executeBindings, which lock the same object.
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
            // Only BR.viewModel is accepted. Any other id returns false and leaves mViewModel
            // untouched. A value of the wrong type throws ClassCastException at the cast.
            if (BR.viewModel == variableId) {
                setViewModel((com.garritia.gartelin.ui.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.member.MemberViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        // executeBindings does not read it either.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and marks
        // nothing dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit without writing to any view, so the views keep only values
            // set on them from outside this class.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
