/*
 * Exposes the two image views of the item_selected_media layout and a bindable Uri, along with
 * static factories that inflate or bind that layout. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding to build the concrete binding. Callers read mUri through
 * getUri, but writing it goes through the abstract setUri so that the subclass can schedule a
 * rebind.
 */
package com.gartelin.library_base.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;

public abstract class ItemSelectedMediaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivImage;
    @Bindable
    protected Uri mUri;

    public ItemSelectedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView ivClear, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClear = ivClear;
        this.ivImage = ivImage;
    }

    /**
     * In ItemSelectedMediaBindingImpl this stores the value in mUri and sets a dirty bit, so the
     * next binding pass reloads ivImage.
     */
    public abstract void setUri(@Nullable Uri uri);

    @Nullable
    public Uri getUri() {
        return mUri;
    }

    @NonNull
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false, the returned binding's root view is not added
        // to any parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectedMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_media, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ItemSelectedMediaBinding>inflateInternal(inflater,
                R.layout.item_selected_media, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemSelectedMediaBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // ViewDataBinding.bind picks the binding for the view from the layout id, and the result
        // is cast to this type.
        return (ItemSelectedMediaBinding) ViewDataBinding.bind(component, view, R.layout.item_selected_media);
    }
}
