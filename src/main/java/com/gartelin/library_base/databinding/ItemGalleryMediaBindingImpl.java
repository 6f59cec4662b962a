/*
 * Binds one cell of a media grid: the image, a selection overlay, a numbered selection badge, a
 * zoom control and a duration label. The seven setters each set one dirty bit and request a
 * rebind. executeBindings derives visibilities, the badge text and the badge background from
 * combinations of those variables. isSelected feeds four of the outputs, so changing it alone
 * updates the overlay, the badge and the zoom control. invalidateAll sets a bit that every mask
 * includes, which forces a full refresh.
 */
package com.gartelin.library_base.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.binding.DataBindingAdapter;
import com.gartelin.library_base.widgets.picker.builder.type.SelectType;
import com.gartelin.library_base.widgets.picker.model.Media;

public class ItemGalleryMediaBindingImpl extends ItemGalleryMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-mapped views exist here, so every bound view is found
        // through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemGalleryMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 is the root, 1 is the image, 2 is the selection overlay view, 3 is the badge
     * text, 4 is the zoom frame and 5 is the duration text.
     */
    private ItemGalleryMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewZoomOut.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x80 belongs to no variable but is part of every mask, so the next pass recomputes and
     * applies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
     * Returns false for ids this layout does not declare. A null passed to one of the int or
     * boolean variables throws a NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.duration == variableId) {
            setDuration((String) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.media == variableId) {
            setMedia((Media) variable);
        }
        else if (BR.selectType == variableId) {
            setSelectType((SelectType) variable);
        }
        else if (BR.selectedNumber == variableId) {
            setSelectedNumber((int) variable);
        }
        else if (BR.showDuration == variableId) {
            setShowDuration((boolean) variable);
        }
        else if (BR.showZoom == variableId) {
            setShowZoom((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    @Override
    public void setSelectType(@Nullable SelectType SelectType) {
        this.mSelectType = SelectType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }
    @Override
    public void setSelectedNumber(int SelectedNumber) {
        this.mSelectedNumber = SelectedNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectedNumber);
        super.requestRebind();
    }
    @Override
    public void setShowDuration(boolean ShowDuration) {
        this.mShowDuration = ShowDuration;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showDuration);
        super.requestRebind();
    }
    @Override
    public void setShowZoom(boolean ShowZoom) {
        this.mShowZoom = ShowZoom;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showZoom);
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
        // The dirty bits are taken and cleared atomically, so a setter that runs during the update
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String duration = mDuration;
        boolean isSelected = mIsSelected;
        Media media = mMedia;
        SelectType selectType = mSelectType;
        int selectedNumber = mSelectedNumber;
        boolean showDuration = mShowDuration;
        boolean showZoom = mShowZoom;
        Uri mediaUri = null;
        int isSelectedViewVISIBLEViewGONE = 0;
        String isSelectedStringValueOfSelectedNumberJavaLangObjectNull = null;
        Drawable isSelectedBgMultiImageSelectedBgMultiImageUnselected = null;
        int selectTypeSelectTypeMULTIViewVISIBLEViewGONE = 0;
        int showZoomIsSelectedViewVISIBLEViewGONE = 0;
        int showDurationViewVISIBLEViewGONE = 0;

        // A null media leaves mediaUri null, and that null is still handed to the image loader
        // below.
        if ((dirtyFlags & 0x84L) != 0) {
                if (media != null) {
                    // read media.uri
                    mediaUri = media.getUri();
                }
        }
        // Both the overlay visibility and the badge background depend only on isSelected. The
        // drawable is loaded through the badge view's own context.
        if ((dirtyFlags & 0x82L) != 0) {
                // read isSelected ? View.VISIBLE : View.GONE
                isSelectedViewVISIBLEViewGONE = ((isSelected) ? (View.VISIBLE) : (View.GONE));
                // read isSelected ? @drawable/bg_multi_image_selected : @drawable/bg_multi_image_unselected
                isSelectedBgMultiImageSelectedBgMultiImageUnselected = ((isSelected) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_multi_image_selected)) : (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_multi_image_unselected)));
        }
        // Mask 0x92 covers isSelected and selectedNumber. For example, when selected with number 3
        // the badge text is "3", and when not selected it is null whatever the number is.
        if ((dirtyFlags & 0x92L) != 0) {
                // read isSelected ? String.valueOf(selectedNumber) : null
                isSelectedStringValueOfSelectedNumberJavaLangObjectNull = ((isSelected) ? (String.valueOf(selectedNumber)) : (null));
        }
        // The badge is visible only when selectType is exactly MULTI. Any other type, or a null
        // type, hides it, even for a selected cell.
        if ((dirtyFlags & 0x88L) != 0) {
                // read selectType == SelectType.MULTI ? View.VISIBLE : View.GONE
                selectTypeSelectTypeMULTIViewVISIBLEViewGONE = ((selectType == SelectType.MULTI) ? (View.VISIBLE) : (View.GONE));
        }
        // The zoom control shows only while zoom is enabled and the cell is not selected. For
        // example, showZoom=true with isSelected=true gives GONE.
        if ((dirtyFlags & 0xc2L) != 0) {
                // read showZoom && !isSelected ? View.VISIBLE : View.GONE
                showZoomIsSelectedViewVISIBLEViewGONE = ((showZoom && !isSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // read showDuration ? View.VISIBLE : View.GONE
                showDurationViewVISIBLEViewGONE = ((showDuration) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x84L) != 0) {
            // api target 1

            DataBindingAdapter.loadImage(this.ivImage, mediaUri);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(isSelectedViewVISIBLEViewGONE);
            this.mboundView3.setBackground(isSelectedBgMultiImageSelectedBgMultiImageUnselected);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, isSelectedStringValueOfSelectedNumberJavaLangObjectNull);
        }
        // The badge's visibility and its text and background come from separate masks, so a hidden
        // badge may still hold the text and background of the last selection.
        if ((dirtyFlags & 0x88L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(selectTypeSelectTypeMULTIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, duration);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(showDurationViewVISIBLEViewGONE);
        }
        // Mask 0xc2 makes a change to either showZoom or isSelected re-apply the zoom control's
        // visibility.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.viewZoomOut.setVisibility(showZoomIsSelectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): duration
        flag 1 (0x2L): isSelected
        flag 2 (0x3L): media
        flag 3 (0x4L): selectType
        flag 4 (0x5L): selectedNumber
        flag 5 (0x6L): showDuration
        flag 6 (0x7L): showZoom
        flag 7 (0x8L): null
    flag mapping end*/
    //end
}
