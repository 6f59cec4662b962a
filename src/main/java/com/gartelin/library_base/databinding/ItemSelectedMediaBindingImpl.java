/*
 * Connects the item_selected_media views to the Uri variable. setUri, or setVariable with the uri
 * id, records the value and sets a dirty bit, and requestRebind schedules a pass. executeBindings
 * later pushes the Uri into ivImage through DataBindingAdapter.loadImage. The setters and
 * executeBindings share mDirtyFlags, and every method shown touches it only inside
 * synchronized(this). The constructor maps the inflated views into slots and then calls
 * invalidateAll, so the first pass loads the image even if no Uri was ever set.
 */
package com.gartelin.library_base.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.binding.DataBindingAdapter;

public class ItemSelectedMediaBindingImpl extends ItemSelectedMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivClear is found by id, at slot 2. ivImage fills slot 1 and the root fills slot 0
        // through their binding tags, which is why the constructor clears those two tags.
        sViewsWithIds.put(R.id.iv_clear, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSelectedMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root ConstraintLayout, 1 is ivImage and 2 is ivClear.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectedMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns and before this body, so
        // invalidateAll replaces its all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a rebind, so executeBindings reloads the image even when mUri has
                // not changed.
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
        // Any other variable id is left alone and reported by returning false.
        if (BR.uri == variableId) {
            setUri((Uri) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUri(@Nullable Uri uri) {
        this.mUri = uri;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uri);
        // Listeners on the bindable uri property are told first, but the view itself is updated
        // only later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field exists to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setUri that arrives during the
            // image load sets a fresh bit. That bit triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Uri uri = mUri;
        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so loadImage runs with whatever mUri holds, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapter.loadImage(this.ivImage, uri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uri
        flag 1 (0x2L): null
    flag mapping end*/
}
