/*
 * Binds the picker's content layout, whose lists and fast scroller are looked up by id and whose
 * partial-access section is a nested binding of its own. The one computed value is the visibility
 * of the selected-media container. Setters and whole changes of the nested binding set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, updates the
 * container when items or select type changed, and then runs the nested binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the nested binding
 * too.
 */
package com.gartelin.library_base.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.base.FastScroller;
import com.gartelin.library_base.widgets.picker.builder.type.SelectType;

import java.util.List;

public class LayoutTedImagePickerContentBindingImpl extends LayoutTedImagePickerContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots in all. The root in slot 0 includes
        // layout_ted_image_picker_partial_access_manage, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_ted_image_picker_partial_access_manage"},
            new int[] {1},
            new int[] {R.layout.layout_ted_image_picker_partial_access_manage});
        // Views found by id, with their slots: rv_media 3, fast_scroller 4, rv_selected_media 5.
        // Slot 2, the selected-media container, is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_media, 3);
        sViewsWithIds.put(R.id.fast_scroller, 4);
        sViewsWithIds.put(R.id.rv_selected_media, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutTedImagePickerContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTedImagePickerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: local field 0 is the nested binding, whose changes arrive in
        // onFieldChange. The casts follow the slots set up in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
            , (FastScroller) bindings[4]
            , (LayoutTedImagePickerPartialAccessManageBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[2]
            );
        // Marks the nested binding as contained in this one, so its own rebind requests go through
        // this binding.
        setContainedBinding(this.layoutTedImagePickerPartialAccessManage);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewSelectedMedia.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls in mask 0xe of the visibility update; the nested binding is
                // invalidated on its own on the next line.
                mDirtyFlags = 0x8L;
        }
        layoutTedImagePickerPartialAccessManage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts here too, because executeBindings runs it.
        if (layoutTedImagePickerPartialAccessManage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.items == variableId) {
            setItems((List<Uri>) variable);
        }
        else if (BR.selectType == variableId) {
            setSelectType((SelectType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable List<Uri> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x2 here and 0x4 in setSelectType both fall in mask 0xe, so either one
            // recomputes the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }
    @Override
    public void setSelectType(@Nullable SelectType SelectType) {
        this.mSelectType = SelectType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so anything lifecycle-bound inside it follows
        // this lifecycle too.
        layoutTedImagePickerPartialAccessManage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the nested binding counted by the constructor's field count of 1.
                return onChangeLayoutTedImagePickerPartialAccessManage((LayoutTedImagePickerPartialAccessManageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTedImagePickerPartialAccessManage(LayoutTedImagePickerPartialAccessManageBinding LayoutTedImagePickerPartialAccessManage, int fieldId) {
        // Only a change of the whole nested binding (BR._all) sets bit 0x1 and returns true, which
        // asks for a rebind. 0x1 lies outside 0xe, so that pass updates no view here and only
        // reaches executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Uri> items = mItems;
        SelectType selectType = mSelectType;
        // Starts as true, so a null items list counts as empty and keeps the container GONE.
        boolean itemsEmpty = true;
        int selectTypeSelectTypeMULTIItemsEmptyViewVISIBLEViewGONE = 0;

        // Example: MULTI with one Uri gives VISIBLE. MULTI with an empty or null list gives GONE,
        // and so does any other select type.
        if ((dirtyFlags & 0xeL) != 0) {
                if (items != null) {
                    // read items.isEmpty()
                    itemsEmpty = items.isEmpty();
                }
                // read selectType == SelectType.MULTI && !items.isEmpty() ? View.VISIBLE : View.GONE
                selectTypeSelectTypeMULTIItemsEmptyViewVISIBLEViewGONE = ((selectType == SelectType.MULTI && !itemsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.viewSelectedMedia.setVisibility(selectTypeSelectTypeMULTIItemsEmptyViewVISIBLEViewGONE);
        }
        // Runs the nested binding's pending bindings after this one's own view, on every pass
        // whatever the bits.
        executeBindingsOn(layoutTedImagePickerPartialAccessManage);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTedImagePickerPartialAccessManage
        flag 1 (0x2L): items
        flag 2 (0x3L): selectType
        flag 3 (0x4L): null
    flag mapping end*/
    //end
}
