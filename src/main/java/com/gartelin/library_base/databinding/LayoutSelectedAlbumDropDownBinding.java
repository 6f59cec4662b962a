/*
 * Declares three bindable values for the layout_selected_album_drop_down layout: a count format
 * string, an opened flag and the selected Album. It keeps no view references. Values are written
 * through abstract setters that a subclass implements and read back by getters that return the
 * stored fields unchanged. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand
 * layout_selected_album_drop_down to ViewDataBinding.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.model.Album;

public abstract class LayoutSelectedAlbumDropDownBinding extends ViewDataBinding {
@Bindable
protected String mImageCountFormat;
@Bindable
protected boolean mIsOpened;
@Bindable
protected Album mSelectedAlbum;

    public LayoutSelectedAlbumDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

public abstract void setImageCountFormat(@Nullable String imageCountFormat);

    @Nullable
    public String getImageCountFormat() {
        return mImageCountFormat;
    }public abstract void setIsOpened(boolean isOpened);

    public boolean getIsOpened() {
        return mIsOpened;
    }public abstract void setSelectedAlbum(@Nullable Album selectedAlbum);

    @Nullable
    public Album getSelectedAlbum() {
        return mSelectedAlbum;
    }

    @NonNull
public static LayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

    @NonNull
public static LayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @NonNull
public static LayoutSelectedAlbumDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    @NonNull
@Deprecated
public static LayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectedAlbumDropDownBinding>inflateInternal(inflater, R.layout.layout_selected_album_drop_down, root, attachToRoot, component);
}

    @NonNull
@Deprecated
public static LayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a container itself.
    return ViewDataBinding.<LayoutSelectedAlbumDropDownBinding>inflateInternal(inflater, R.layout.layout_selected_album_drop_down, null, false, component);
}

    @NonNull
@Deprecated
public static LayoutSelectedAlbumDropDownBinding bind(@NonNull View view,
    @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for the view, and the result is cast
    // to this type.
    return (LayoutSelectedAlbumDropDownBinding)ViewDataBinding.bind(component, view, R.layout.layout_selected_album_drop_down);
}
}
