/*
 * Ties the login screen's views to a LoginViewModel in both directions. Five view-model
 * observables are registered under local ids 0 to 4. A change to one calls onFieldChange, which
 * sets one bit in mDirtyFlags. executeBindings then takes and clears those bits under the lock and
 * rewrites only the views that depend on them. In the other direction, three inverse listeners
 * copy the phone text, the code text and the checkbox state back into the view model's
 * observables, and that in turn marks their bits for the next pass.
 */
package com.garritia.gartelin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;
import com.gartelin.library_base.BR;

/**
 * Dirty bits are 0x1 countDownSeconds, 0x2 isAgreeProtocol, 0x4 phoneNumber, 0x8 isPhoneValid,
 * 0x10 verifyCode, 0x20 a new view model and 0x40 a full rebind. Each block in executeBindings
 * tests its own bit together with 0x60, so for example 0x61 covers the countdown text.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression fill slots 5 to 13 of the bindings
        // array; slots 0 to 4 hold the root and the four bound views, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_icon, 5);
        sViewsWithIds.put(R.id.tv_welcome, 6);
        sViewsWithIds.put(R.id.tv_login_tip, 7);
        sViewsWithIds.put(R.id.input_layout, 8);
        sViewsWithIds.put(R.id.cl_verify_code_container, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.ll_agreement, 11);
        sViewsWithIds.put(R.id.fl_checkbox_container, 12);
        sViewsWithIds.put(R.id.tv_agreement, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbAgreementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the checkbox changes and stores the new checked state in
        // viewModel.isAgreeProtocol; if no view model or observable is set yet, the change is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgreeProtocol
            boolean callbackArg_0 = cbAgreement.isChecked();
            // localize variables for thread safety
            // viewModel
            com.garritia.gartelin.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.isAgreeProtocol()
            androidx.databinding.ObservableBoolean viewModelIsAgreeProtocol = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsAgreeProtocol = viewModel.isAgreeProtocol();

                if ((viewModelIsAgreeProtocol) != (null)) {

                    // Setting the observable comes back through onFieldChange with local id 1,
                    // which marks bit 0x2, so the next rebind writes the same state back to
                    // cbAgreement.
                    viewModelIsAgreeProtocol.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Fires on each text change of etPhone and stores the whole text in viewModel.phoneNumber; a
     * missing view model or field drops the edit.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
            // viewModel
            com.garritia.gartelin.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                if ((viewModelPhoneNumber) != (null)) {

                    // This set marks bit 0x4 through onFieldChange. For example, typing 138 leaves
                    // phoneNumber holding "138", and the next executeBindings passes "138" to
                    // etPhone.
                    viewModelPhoneNumber.set((callbackArg_0));
                }
            }
        }
    };
    /**
     * Same round trip for the code field: the text goes into viewModel.verifyCode, whose change
     * marks bit 0x10 and feeds etVerifyCode on the next pass.
     */
    private androidx.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel
            com.garritia.gartelin.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCode = viewModel.getVerifyCode();

                if ((viewModelVerifyCode) != (null)) {

                    viewModelVerifyCode.set((callbackArg_0));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 14-slot array, placing each view by its tag or
     * by the id table above. The private constructor then casts each slot.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids, 0 to 4, which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.btnGetCode.setTag(null);
        this.cbAgreement.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Until this call mDirtyFlags is -1; afterwards it is 0x40, so the first pass reads
        // everything and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every read block tests it, and it is the only bit
                // that attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag being set until executeBindings swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than BR.viewModel returns false, so the caller knows the value was not
        // taken.
        if (BR.viewModel == variableId) {
            // A non-null value of another type fails the cast here with ClassCastException.
            setViewModel((com.garritia.gartelin.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritia.gartelin.ui.login.LoginViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new view model.
        // Bit 0x20 makes that pass re-read and re-register all five observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding learn that getViewModel now returns a different object.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration; an unknown id
        // returns false and changes no flags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDownSeconds((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgreeProtocol((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPhoneValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountDownSeconds(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDownSeconds, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how set on ObservableField and
        // ObservableBoolean reports; notifications with any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 drives only the text of btnGetCode.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreeProtocol(androidx.databinding.ObservableBoolean ViewModelIsAgreeProtocol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives only the checked state of cbAgreement.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives only the text of etPhone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoneValid(androidx.databinding.ObservableBoolean ViewModelIsPhoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives the enabled state and both colors of btnGetCode.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 drives only the text of etVerifyCode.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null and false, are what the views receive when the view model or an
        // observable is null.
        java.lang.String viewModelCountDownSecondsGet = null;
        java.lang.String viewModelVerifyCodeGet = null;
        boolean viewModelIsPhoneValidGet = false;
        boolean viewModelIsAgreeProtocolGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountDownSeconds = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        int viewModelIsPhoneValidViewAndroidColorGrayViewAndroidColorPink = 0;
        java.lang.String viewModelPhoneNumberGet = null;
        androidx.databinding.ObservableBoolean viewModelIsPhoneValid = null;
        com.garritia.gartelin.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsAgreeProtocol = null;

        // 0x7f covers all seven input bits; when none is set, nothing below is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownSeconds
                        viewModelCountDownSeconds = viewModel.getCountDownSeconds();
                    }
                    // Registration runs even with null, so an observable from a previous view
                    // model stops reporting under id 0.
                    updateRegistration(0, viewModelCountDownSeconds);

                    if (viewModelCountDownSeconds != null) {
                        // read viewModel.countDownSeconds.get()
                        viewModelCountDownSecondsGet = viewModelCountDownSeconds.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreeProtocol
                        viewModelIsAgreeProtocol = viewModel.isAgreeProtocol();
                    }
                    updateRegistration(1, viewModelIsAgreeProtocol);

                    if (viewModelIsAgreeProtocol != null) {
                        // read viewModel.isAgreeProtocol.get()
                        viewModelIsAgreeProtocolGet = viewModelIsAgreeProtocol.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateRegistration(2, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            // For example, with isPhoneValid true the pink color is used and the button is
            // enabled; with false or a null observable, the color is gray and the button is
            // disabled.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPhoneValid
                        viewModelIsPhoneValid = viewModel.isPhoneValid();
                    }
                    updateRegistration(3, viewModelIsPhoneValid);

                    if (viewModelIsPhoneValid != null) {
                        // read viewModel.isPhoneValid.get()
                        viewModelIsPhoneValidGet = viewModelIsPhoneValid.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsPhoneValidGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.isPhoneValid.get() ? @color/pink : @color/gray
                    viewModelIsPhoneValidViewAndroidColorGrayViewAndroidColorPink = ((viewModelIsPhoneValidGet) ? (getColorFromResource(btnGetCode, R.color.pink)) : (getColorFromResource(btnGetCode, R.color.gray)));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                    }
                    updateRegistration(4, viewModelVerifyCode);

                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
        }
        // Enabled state, text color and stroke color are all set from the same 0x68 test, so they
        // change together.
        if ((dirtyFlags & 0x68L) != 0) {

            this.btnGetCode.setEnabled((viewModelIsPhoneValidGet));
            this.btnGetCode.setTextColor(viewModelIsPhoneValidViewAndroidColorGrayViewAndroidColorPink);
            // The stroke takes a ColorStateList, so the same int color is converted into one.
            this.btnGetCode.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsPhoneValidViewAndroidColorGrayViewAndroidColorPink));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Whenever countDownSeconds changes, its string replaces the button text, and null is
            // passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetCode, viewModelCountDownSecondsGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, viewModelIsAgreeProtocolGet);
        }
        // The listeners are attached only on a full rebind. They read mViewModel each time they
        // fire, so a later setViewModel does not need to attach them again.
        if ((dirtyFlags & 0x40L) != 0) {

            // The plain listener slots are null, so only the inverse listener is installed on each
            // of the three views.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeGet);
        }
    }
}
