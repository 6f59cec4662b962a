/*
 * Binds the partial-access notice layout (R.layout.layout_ted_image_picker_partial_access_manage)
 * and exposes its notice text and manage text as typed fields. It declares no data variables, so a
 * built instance only gives view lookup. LayoutTedImagePickerContentBinding holds one of these as
 * its nested include. Its short factory forms pass DataBindingUtil's default component to the
 * component-taking forms, which inflate or bind with this layout id.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;

@SuppressWarnings("deprecation")
public abstract class LayoutTedImagePickerPartialAccessManageBinding extends ViewDataBinding {

    /**
     * Filled from the view with id tv_partial_access_manage, and it is non-null once the binding
     * is built.
     */
    @NonNull
    public final TextView tvPartialAccessManage;
    @NonNull
    public final TextView tvPartialAccessNotice;

    /**
     * Takes the two text views already resolved from the layout and keeps them in final fields, so
     * they cannot be replaced after construction.
     */
    public LayoutTedImagePickerPartialAccessManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPartialAccessManage, TextView tvPartialAccessNotice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPartialAccessManage = tvPartialAccessManage;
        this.tvPartialAccessNotice = tvPartialAccessNotice;
    }

    @NonNull
    public static LayoutTedImagePickerPartialAccessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any adapters registered globally with DataBindingUtil
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTedImagePickerPartialAccessManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTedImagePickerPartialAccessManageBinding bind(@NonNull View view) {
        // The view passed in must have been inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTedImagePickerPartialAccessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTedImagePickerPartialAccessManageBinding>inflateInternal(inflater, R.layout.layout_ted_image_picker_partial_access_manage, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutTedImagePickerPartialAccessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, which gives a detached root that the caller must add to
        // a container itself.
        return ViewDataBinding.<LayoutTedImagePickerPartialAccessManageBinding>inflateInternal(inflater, R.layout.layout_ted_image_picker_partial_access_manage, null, false, component);
    }
    @Deprecated
    public static LayoutTedImagePickerPartialAccessManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned by the base method to this type.
        return (LayoutTedImagePickerPartialAccessManageBinding)bind(component, view, R.layout.layout_ted_image_picker_partial_access_manage);
    }
}
