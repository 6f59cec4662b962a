/*
 * Binds one row of an album list. The row shows a thumbnail, the album's name, a media count text
 * and a background colour that marks whether the album is selected. The three setters each set a
 * dirty bit and request a rebind. executeBindings then clears the bits and updates only the views
 * tied to the changed variable, and invalidateAll forces all of them.
 */
package com.gartelin.library_base.databinding;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartelin.library_base.BR;
import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.binding.DataBindingAdapter;
import com.gartelin.library_base.widgets.picker.model.Album;

public class ItemBaseAlbumBindingImpl extends ItemBaseAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only the view with id view_image is found by id, at
        // slot 4. The other views are found through their layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_image, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemBaseAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 is the root LinearLayout, 1 is the image, 2 is the name text, 3 is the count
     * text and 4 is the id-mapped frame.
     */
    private ItemBaseAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[4]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x8 belongs to no variable. Every mask in executeBindings includes it, so the next pass
     * updates all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Returns false for an id other than album, isSelected or mediaCountText. A null passed for
     * isSelected throws a NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.album == variableId) {
            setAlbum((Album) variable);
        }
        else if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.mediaCountText == variableId) {
            setMediaCountText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable Album Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.album);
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
    public void setMediaCountText(@Nullable String MediaCountText) {
        this.mMediaCountText = MediaCountText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mediaCountText);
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
        // The dirty bits are copied and reset together under the lock, so a setter called during
        // the update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Album album = mAlbum;
        boolean isSelected = mIsSelected;
        String mediaCountText = mMediaCountText;
        Uri albumThumbnailUri = null;
        String albumName = null;
        int isSelectedMboundView0EeeeeeMboundView0White = 0;

        // Mask 0x9 covers album and a full invalidate. A null album leaves both the thumbnail URI
        // and the name null, and those nulls are still passed to the image loader and the name
        // text below.
        if ((dirtyFlags & 0x9L) != 0) {
                if (album != null) {
                    // read album.thumbnailUri
                    albumThumbnailUri = album.getThumbnailUri();
                    // read album.name
                    albumName = album.getName();
                }
        }
        // The colour is resolved from resources on every change of isSelected. A selected row uses
        // the _eeeeee colour resource and an unselected row uses white, and the result is wrapped
        // in a ColorDrawable for the root.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isSelected ? @color/_eeeeee : @color/white
                isSelectedMboundView0EeeeeeMboundView0White = ((isSelected) ? (getColorFromResource(mboundView0, R.color._eeeeee)) : (getColorFromResource(mboundView0, R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            DataBindingAdapter.loadImage(this.ivImage, albumThumbnailUri);
            TextViewBindingAdapter.setText(this.tvName, albumName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView0.setBackground(new ColorDrawable(isSelectedMboundView0EeeeeeMboundView0White));
        }
        // Mask 0xc covers mediaCountText and a full invalidate. The count text is set exactly as
        // given, with no formatting here.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCount, mediaCountText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): isSelected
        flag 2 (0x3L): mediaCountText
        flag 3 (0x4L): null
    flag mapping end*/
    //end
}
