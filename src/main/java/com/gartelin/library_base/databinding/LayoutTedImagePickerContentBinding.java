/*
 * Binds the image picker's content layout (R.layout.layout_ted_image_picker_content) to typed view
 * fields and two data variables: a list of media Uris and a SelectType. Callers get an instance
 * from the static inflate or bind factories. The short factory forms pass DataBindingUtil's
 * default component to the component-taking forms, which hand this layout id to ViewDataBinding.
 * The setters are abstract and carry the storing logic, while the getters only read protected
 * fields that stay null until assigned.
 */
package com.gartelin.library_base.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.base.FastScroller;
import com.gartelin.library_base.widgets.picker.builder.type.SelectType;

import java.util.List;

@SuppressWarnings("deprecation")
public abstract class LayoutTedImagePickerContentBinding extends ViewDataBinding {

    @NonNull
    public final FastScroller fastScroller;
    /**
     * Binding object for the included partial-access layout, so its notice and manage text views
     * are reached through this nested object rather than through flat fields here.
     */
    @NonNull
    public final LayoutTedImagePickerPartialAccessManageBinding layoutTedImagePickerPartialAccessManage;
    @NonNull
    public final RecyclerView rvMedia;
    @NonNull
    public final RecyclerView rvSelectedMedia;
    @NonNull
    public final FrameLayout viewSelectedMedia;

    /**
     * Backing field for the items variable; it is null until assigned, and getItems returns it as
     * it stands.
     */
    @Bindable
    protected List<Uri> mItems;
    @Bindable
    protected SelectType mSelectType;

    /**
     * Keeps each view resolved by the subclass in a final field. The local field count goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    public LayoutTedImagePickerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FastScroller fastScroller, LayoutTedImagePickerPartialAccessManageBinding layoutTedImagePickerPartialAccessManage
        , RecyclerView rvMedia, RecyclerView rvSelectedMedia, FrameLayout viewSelectedMedia
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastScroller = fastScroller;
        this.layoutTedImagePickerPartialAccessManage = layoutTedImagePickerPartialAccessManage;
        this.rvMedia = rvMedia;
        this.rvSelectedMedia = rvSelectedMedia;
        this.viewSelectedMedia = viewSelectedMedia;
    }

    /**
     * Declared abstract, so storing the list and any view update belong to the implementing
     * subclass; the annotation allows a null list.
     */
    public abstract void setItems(@Nullable List<Uri> Items);

    @Nullable
    public List<Uri> getItems() {
        return mItems;
    }

    public abstract void setSelectType(@Nullable SelectType SelectType);

    @Nullable
    public SelectType getSelectType() {
        return mSelectType;
    }

    @NonNull
    public static LayoutTedImagePickerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // binding adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTedImagePickerContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no container layout params until the
        // caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTedImagePickerContentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, and that view must have been inflated from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTedImagePickerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding with this fixed layout id, and root and
        // attachToRoot behave as they do in LayoutInflater.inflate.
        return ViewDataBinding.<LayoutTedImagePickerContentBinding>inflateInternal(inflater, R.layout.layout_ted_image_picker_content, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutTedImagePickerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTedImagePickerContentBinding>inflateInternal(inflater, R.layout.layout_ted_image_picker_content, null, false, component);
    }
    @Deprecated
    public static LayoutTedImagePickerContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding returned by the base bind method to this
        // type.
        return (LayoutTedImagePickerContentBinding)bind(component, view, R.layout.layout_ted_image_picker_content);
    }
}
