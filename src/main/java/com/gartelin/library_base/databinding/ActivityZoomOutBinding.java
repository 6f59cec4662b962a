/*
 * Binds the activity_zoom_out layout, exposing its image view and root linear layout as final
 * fields set once in the constructor. It holds no bindable state, so the static inflate and bind
 * factories are its whole use: they resolve the default component from DataBindingUtil and hand
 * off to ViewDataBinding.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;

public abstract class ActivityZoomOutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMedia;

    @NonNull
    public final LinearLayout rootview;

    /**
     * Forwards the first three arguments to ViewDataBinding, then records the two views; arguments
     * must arrive as ivMedia followed by rootview.
     */
    public ActivityZoomOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMedia, LinearLayout rootview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMedia = ivMedia;
        this.rootview = rootview;
    }

    @NonNull
    public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_zoom_out, using root for layout parameters and attaching only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityZoomOutBinding>inflateInternal(inflater, R.layout.activity_zoom_out, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes through the two-argument inflate, which supplies a null parent and false for
        // attachToRoot, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityZoomOutBinding>inflateInternal(inflater, R.layout.activity_zoom_out, null, false, component);
    }

    public static ActivityZoomOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZoomOutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the superclass bind result for the activity_zoom_out layout id, so the given view
        // needs to be that layout's root.
        return (ActivityZoomOutBinding)bind(component, view, R.layout.activity_zoom_out);
    }
}
