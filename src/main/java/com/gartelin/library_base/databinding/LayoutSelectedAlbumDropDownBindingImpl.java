/*
 * Binds a dropdown header to three variables. The selected album's name goes into one text view,
 * its media count formatted by a format string into a second, and an up or down arrow chosen by
 * the open flag into an image view. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. Bit 0x8, set by invalidateAll, marks all three
 * views as stale, and the constructor sets it so the first pass fills every view.
 */
package com.gartelin.library_base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.model.Album;

public class LayoutSelectedAlbumDropDownBindingImpl extends LayoutSelectedAlbumDropDownBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-slot table, and each of
     * the four views is found by its binding tag alone.
     */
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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutSelectedAlbumDropDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots, read by the constructor as 0 the LinearLayout, 1 and 2 the
        // text views, 3 the arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectedAlbumDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: no variable here is an observable whose changes reach onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value; 0x8 alone
                // falls in every mask of executeBindings (0xd, 0xa, 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; there is no nested binding to ask
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so the caller learns the variable
        // was not taken.
        if (BR.imageCountFormat == variableId) {
            setImageCountFormat((String) variable);
        }
        else if (BR.isOpened == variableId) {
            // The (boolean) cast unboxes the Object, so variable must be a non-null Boolean.
            setIsOpened((boolean) variable);
        }
        else if (BR.selectedAlbum == variableId) {
            setSelectedAlbum((Album) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageCountFormat(@Nullable String ImageCountFormat) {
        this.mImageCountFormat = ImageCountFormat;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0xd, so a new format string rewrites the count text and
            // leaves the name and the arrow as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageCountFormat);
        super.requestRebind();
    }
    @Override
    public void setIsOpened(boolean IsOpened) {
        this.mIsOpened = IsOpened;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, the arrow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isOpened);
        super.requestRebind();
    }
    @Override
    public void setSelectedAlbum(@Nullable Album SelectedAlbum) {
        this.mSelectedAlbum = SelectedAlbum;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xc and 0xd, so a new album rewrites both its name and its
            // count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedAlbum);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: nothing is observed, so no outside change marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageCountFormat = mImageCountFormat;
        boolean isOpened = mIsOpened;
        Album selectedAlbum = mSelectedAlbum;
        String selectedAlbumName = null;
        int selectedAlbumMediaCount = 0;
        String stringFormatImageCountFormatSelectedAlbumMediaCount = null;
        Drawable isOpenedIvArrowDropUpIvArrowDropDown = null;

        // 0xd is format (0x1), album (0x4) and all (0x8). Example: after only setIsOpened the bits
        // are 0x2, 0x2 & 0xd is 0, and neither text is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no album the name stays null and the count 0, so the count text is the format
            // applied to 0.
            if (selectedAlbum != null) {
                // read selectedAlbum.name
                selectedAlbumName = selectedAlbum.getName();
                // read selectedAlbum.mediaCount
                selectedAlbumMediaCount = selectedAlbum.getMediaCount();
            }
            // Without a format string the count text stays null, whatever the album.
            if (imageCountFormat != null) {
                // read String.format(imageCountFormat, selectedAlbum.mediaCount)
                stringFormatImageCountFormatSelectedAlbumMediaCount = String.format(imageCountFormat, selectedAlbumMediaCount);
            }
        }
        // 0xa is isOpened (0x2) plus all (0x8); the drawable is loaded through AppCompatResources
        // with the image view's context.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isOpened ? @drawable/ic_arrow_drop_up_black_24dp : @drawable/ic_arrow_drop_down_black_24dp
                isOpenedIvArrowDropUpIvArrowDropDown = ((isOpened) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_arrow_drop_up_black_24dp)) : (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_arrow_drop_down_black_24dp)));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, selectedAlbumName);
        }
        // The name is set only under 0xc, but the count under 0xd, so a format-only change (0x1)
        // rewrites the count text and not the name.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, stringFormatImageCountFormatSelectedAlbumMediaCount);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView3.setImageDrawable(isOpenedIvArrowDropUpIvArrowDropDown);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageCountFormat
        flag 1 (0x2L): isOpened
        flag 2 (0x3L): selectedAlbum
        flag 3 (0x4L): null
    flag mapping end*/
    //end
}
