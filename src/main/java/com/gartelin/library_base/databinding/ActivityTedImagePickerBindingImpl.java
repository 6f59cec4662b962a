/*
 * Binds the image picker screen's drawer layout to nine picker settings and hands those settings
 * on to four included sub-layouts: two done buttons, an album drop-down header and a content area.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears the bits and updates only the views whose inputs changed. The bit for
 * invalidateAll also forces every update on the first pass. The included bindings are invalidated,
 * queried, given the lifecycle owner and executed together with this one, so their state moves in
 * step with the parent's.
 */
package com.gartelin.library_base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.builder.type.ButtonGravity;
import com.gartelin.library_base.widgets.picker.model.Album;

public class ActivityTedImagePickerBindingImpl extends ActivityTedImagePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots match the count passed to mapBindings. Each setIncludes call says that the
        // container at the first index holds an included layout whose binding is stored at the
        // given slot. For example, the toolbar at index 1 holds layout_done_button, and its
        // binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"layout_done_button"},
            new int[] {2},
            new int[] {R.layout.layout_done_button});
        sIncludes.setIncludes(3,
            new String[] {"layout_selected_album_drop_down"},
            new int[] {4},
            new int[] {R.layout.layout_selected_album_drop_down});
        sIncludes.setIncludes(5,
            new String[] {"layout_ted_image_picker_content"},
            new int[] {6},
            new int[] {R.layout.layout_ted_image_picker_content});
        sIncludes.setIncludes(8,
            new String[] {"layout_done_button"},
            new int[] {9},
            new int[] {R.layout.layout_done_button});
        // Only these two views are looked up by id rather than by layout tag, and they land in
        // slots 10 and 11 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_selected_album, 10);
        sViewsWithIds.put(R.id.rv_album, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTedImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 12-element array: plain views, and the
        // bindings of the included layouts at the indices set in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTedImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots read here give the slot layout. The drawer is 0, the toolbar is 1 and the top
        // done button is 2. The drop-down container is 3 and its binding is 4. The content
        // container is 5 and its binding is 6. The drop-down list is 7, the bottom bar is 8 and
        // the bottom done button is 9. The two id-mapped views are 10 and 11.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (LayoutTedImagePickerContentBinding) bindings[6]
            , (LayoutSelectedAlbumDropDownBinding) bindings[4]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (LayoutDoneButtonBinding) bindings[9]
            , (LayoutDoneButtonBinding) bindings[2]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // view's tag is free once binding is set up.
        this.drawerLayout.setTag(null);
        // Registers each included binding as contained in this one, so that the included binding's
        // rebind requests are routed through this parent binding.
        setContainedBinding(this.layoutContent);
        setContainedBinding(this.layoutSelectedAlbumDropDown);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvAlbumDropDown.setTag(null);
        this.toolbar.setTag(null);
        this.viewBottom.setTag(null);
        setContainedBinding(this.viewDoneBottom);
        setContainedBinding(this.viewDoneTop);
        this.viewSelectedAlbumDropDown.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x200 is the flag that no setter uses. Every mask in executeBindings includes it, so
     * after this call the next pass pushes every value, including defaults such as false and null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so that a full refresh also redraws their own
        // views and not only the values this binding pushes into them.
        viewDoneTop.invalidateAll();
        layoutSelectedAlbumDropDown.invalidateAll();
        layoutContent.invalidateAll();
        viewDoneBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the four included
     * bindings still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewDoneTop.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectedAlbumDropDown.hasPendingBindings()) {
            return true;
        }
        if (layoutContent.hasPendingBindings()) {
            return true;
        }
        if (viewDoneBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. Passing null for one of the boolean variables throws a NullPointerException when it
     * is unboxed. A value of the wrong type throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonBackground == variableId) {
            setButtonBackground((Integer) variable);
        }
        else if (BR.buttonDrawableOnly == variableId) {
            setButtonDrawableOnly((boolean) variable);
        }
        else if (BR.buttonGravity == variableId) {
            setButtonGravity((ButtonGravity) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.buttonTextColor == variableId) {
            setButtonTextColor((Integer) variable);
        }
        else if (BR.imageCountFormat == variableId) {
            setImageCountFormat((String) variable);
        }
        else if (BR.isAlbumOpened == variableId) {
            setIsAlbumOpened((boolean) variable);
        }
        else if (BR.selectedAlbum == variableId) {
            setSelectedAlbum((Album) variable);
        }
        else if (BR.showButton == variableId) {
            setShowButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order. It stores the value, sets its own bit under the lock,
     * notifies observers of the property and requests a rebind. Several setter calls before the
     * next frame therefore add their bits together and are applied in a single pass.
     */
    @Override
    public void setButtonBackground(@Nullable Integer ButtonBackground) {
        this.mButtonBackground = ButtonBackground;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonBackground);
        super.requestRebind();
    }
    @Override
    public void setButtonDrawableOnly(boolean ButtonDrawableOnly) {
        this.mButtonDrawableOnly = ButtonDrawableOnly;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonDrawableOnly);
        super.requestRebind();
    }
    @Override
    public void setButtonGravity(@Nullable ButtonGravity ButtonGravity) {
        this.mButtonGravity = ButtonGravity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonGravity);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setButtonTextColor(@Nullable Integer ButtonTextColor) {
        this.mButtonTextColor = ButtonTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buttonTextColor);
        super.requestRebind();
    }
    @Override
    public void setImageCountFormat(@Nullable String ImageCountFormat) {
        this.mImageCountFormat = ImageCountFormat;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.imageCountFormat);
        super.requestRebind();
    }
    @Override
    public void setIsAlbumOpened(boolean IsAlbumOpened) {
        this.mIsAlbumOpened = IsAlbumOpened;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isAlbumOpened);
        super.requestRebind();
    }
    @Override
    public void setSelectedAlbum(@Nullable Album SelectedAlbum) {
        this.mSelectedAlbum = SelectedAlbum;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.selectedAlbum);
        super.requestRebind();
    }
    @Override
    public void setShowButton(boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showButton);
        super.requestRebind();
    }

    /**
     * The owner is passed on to every included binding so that they all observe with the same
     * lifecycle as the screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewDoneTop.setLifecycleOwner(lifecycleOwner);
        layoutSelectedAlbumDropDown.setLifecycleOwner(lifecycleOwner);
        layoutContent.setLifecycleOwner(lifecycleOwner);
        viewDoneBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty, and
     * this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs while the views are
        // being updated then sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer buttonBackground = mButtonBackground;
        boolean buttonDrawableOnly = mButtonDrawableOnly;
        ButtonGravity buttonGravity = mButtonGravity;
        String buttonText = mButtonText;
        Integer buttonTextColor = mButtonTextColor;
        String imageCountFormat = mImageCountFormat;
        boolean isAlbumOpened = mIsAlbumOpened;
        Album selectedAlbum = mSelectedAlbum;
        boolean showButton = mShowButton;
        int showButtonButtonGravityButtonGravityTOPViewVISIBLEViewGONE = 0;
        int showButtonButtonGravityButtonGravityBOTTOMViewVISIBLEViewGONE = 0;
        int isAlbumOpenedViewVISIBLEViewGONE = 0;

        // Mask 0x304 covers showButton, buttonGravity and a full invalidate. For example,
        // showButton=true with gravity BOTTOM gives the bottom VISIBLE and the top GONE.
        // showButton=false, or a null gravity, makes both GONE.
        if ((dirtyFlags & 0x304L) != 0) {
                // read showButton && buttonGravity == ButtonGravity.TOP ? View.VISIBLE : View.GONE
                showButtonButtonGravityButtonGravityTOPViewVISIBLEViewGONE = ((showButton && buttonGravity == ButtonGravity.TOP) ? (View.VISIBLE) : (View.GONE));
                // read showButton && buttonGravity == ButtonGravity.BOTTOM ? View.VISIBLE : View.GONE
                showButtonButtonGravityButtonGravityBOTTOMViewVISIBLEViewGONE = ((showButton && buttonGravity == ButtonGravity.BOTTOM) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x240 covers isAlbumOpened and a full invalidate. The same visibility is computed
        // once here and applied to the drop-down list below.
        if ((dirtyFlags & 0x240L) != 0) {
                // read isAlbumOpened ? View.VISIBLE : View.GONE
                isAlbumOpenedViewVISIBLEViewGONE = ((isAlbumOpened) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            this.layoutSelectedAlbumDropDown.setImageCountFormat(imageCountFormat);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.layoutSelectedAlbumDropDown.setIsOpened(isAlbumOpened);
            this.rvAlbumDropDown.setVisibility(isAlbumOpenedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            this.layoutSelectedAlbumDropDown.setSelectedAlbum(selectedAlbum);
        }
        // These calls set variables on the included done-button bindings rather than on Android
        // views. Top and bottom buttons always receive the same background, drawable-only flag,
        // text and text colour.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.viewDoneBottom.setBackground(buttonBackground);
            this.viewDoneTop.setBackground(buttonBackground);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // api target 1

            this.viewDoneBottom.setButtonDrawableOnly(buttonDrawableOnly);
            this.viewDoneTop.setButtonDrawableOnly(buttonDrawableOnly);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            this.viewDoneBottom.setText(buttonText);
            this.viewDoneTop.setText(buttonText);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.viewDoneBottom.setTextColor(buttonTextColor);
            this.viewDoneTop.setTextColor(buttonTextColor);
        }
        // Only the top button's root view is hidden directly. The bottom button is shown or hidden
        // through its surrounding bar, viewBottom.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            this.viewBottom.setVisibility(showButtonButtonGravityButtonGravityBOTTOMViewVISIBLEViewGONE);
            this.viewDoneTop.getRoot().setVisibility(showButtonButtonGravityButtonGravityTOPViewVISIBLEViewGONE);
        }
        // The included bindings run after this method has pushed its values into them, so they
        // draw the new values in this same pass.
        executeBindingsOn(viewDoneTop);
        executeBindingsOn(layoutSelectedAlbumDropDown);
        executeBindingsOn(layoutContent);
        executeBindingsOn(viewDoneBottom);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonBackground
        flag 1 (0x2L): buttonDrawableOnly
        flag 2 (0x3L): buttonGravity
        flag 3 (0x4L): buttonText
        flag 4 (0x5L): buttonTextColor
        flag 5 (0x6L): imageCountFormat
        flag 6 (0x7L): isAlbumOpened
        flag 7 (0x8L): selectedAlbum
        flag 8 (0x9L): showButton
        flag 9 (0xaL): null
    flag mapping end*/
    //end
}
