/*
 * Binds a single TextView that acts as a done button, with four variables: background resource,
 * text, text colour and a flag that hides the text. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings then applies only what changed, and the bit set by
 * invalidateAll forces all of it.
 */
package com.gartelin.library_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.widgets.picker.binding.DataBindingAdapter;

public class LayoutDoneButtonBindingImpl extends LayoutDoneButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutDoneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has only its root TextView, so mapBindings fills a single slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutDoneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x10 belongs to no variable and is included in every mask, so the next pass applies the
     * background, the text and the colour.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for any other id. A null passed for buttonDrawableOnly throws a
     * NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonDrawableOnly == variableId) {
            setButtonDrawableOnly((boolean) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.background == variableId) {
            setBackground((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonDrawableOnly(boolean ButtonDrawableOnly) {
        this.mButtonDrawableOnly = ButtonDrawableOnly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonDrawableOnly);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Integer Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonDrawableOnly = mButtonDrawableOnly;
        Integer textColor = mTextColor;
        String text = mText;
        Integer background = mBackground;
        String buttonDrawableOnlyJavaLangObjectNullText = null;

        // The shown text depends on both buttonDrawableOnly and text. For example, with
        // buttonDrawableOnly=true and text "Done" the view gets null, and with false it gets
        // "Done". The background is applied separately, under mask 0x18, whenever it changes.
        if ((dirtyFlags & 0x15L) != 0) {
                // read buttonDrawableOnly ? null : text
                buttonDrawableOnlyJavaLangObjectNullText = ((buttonDrawableOnly) ? (null) : (text));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            DataBindingAdapter.setBackgroundRes(this.mboundView0, background);
        }
        // This runs when the flag, the text or a full invalidate is marked, so turning
        // drawable-only off restores the stored text.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView0, buttonDrawableOnlyJavaLangObjectNullText);
        }
        // A null text colour is never applied, so the view keeps whatever colour it had before.
        if ((dirtyFlags & 0x12L) != 0 && textColor != null) {
            // api target 1

            this.mboundView0.setTextColor(textColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonDrawableOnly
        flag 1 (0x2L): textColor
        flag 2 (0x3L): text
        flag 3 (0x4L): background
        flag 4 (0x5L): null
        flag 5 (0x6L): buttonDrawableOnly ? null : text
    flag mapping end*/
    //end
}
