/*
 * Binds the shared title bar layout (R.layout.layout_title) to typed view fields and one
 * BaseViewModel variable. The static inflate and bind factories resolve to ViewDataBinding with
 * this layout id, and they use DataBindingUtil's default component unless the caller passes one.
 * The setter is abstract and implemented in a subclass, while getViewModel only reads the
 * protected field.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;
import com.gartelin.library_base.base.BaseViewModel;

@SuppressWarnings("deprecation")
public abstract class LayoutTitleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final TextView tvMenu;
    @NonNull
    public final TextView tvTitleText;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewRed;

    /**
     * Null until something assigns it; getViewModel returns it as it stands.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * Passes the observed field count to ViewDataBinding and keeps the resolved views in final
     * fields.
     */
    public LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitleBar, ImageView ivBack, ImageView ivMenu, TextView tvMenu
        , TextView tvTitleText, View viewRed
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleBar = clTitleBar;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.tvMenu = tvMenu;
        this.tvTitleText = tvTitleText;
        this.viewRed = viewRed;
    }

    /**
     * The annotation allows null, and storing the value is left to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so globally registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTitleBinding bind(@NonNull View view) {
        // The view must have been inflated from layout_title.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate with a null parent and no attach, so the caller adds the root to a
        // container.
        return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
    }
    @Deprecated
    public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base method's general binding type to LayoutTitleBinding.
        return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
    }
}
