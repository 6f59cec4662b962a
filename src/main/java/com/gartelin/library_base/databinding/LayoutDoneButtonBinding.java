/*
 * Declares four bindable values for the layout_done_button layout: a drawable-only flag, a text
 * color, a label and a background. It exposes no view references. Each value has an abstract
 * setter that a subclass implements and a getter that returns the stored field directly. The
 * static inflate and bind overloads without a component use DataBindingUtil's default component.
 * They delegate to the deprecated overloads, which pass layout_done_button to ViewDataBinding.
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

public abstract class LayoutDoneButtonBinding extends ViewDataBinding {
@Bindable
protected boolean mButtonDrawableOnly;
@Bindable
protected Integer mTextColor;
@Bindable
protected String mText;
@Bindable
protected Integer mBackground;

    public LayoutDoneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

public abstract void setButtonDrawableOnly(boolean buttonDrawableOnly);

    public boolean getButtonDrawableOnly() {
        return mButtonDrawableOnly;
    }public abstract void setTextColor(@Nullable Integer textColor);

    @Nullable
    public Integer getTextColor() {
        return mTextColor;
    }public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }public abstract void setBackground(@Nullable Integer background);

    @Nullable
    public Integer getBackground() {
        return mBackground;
    }

    @NonNull
public static LayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

    @NonNull
public static LayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @NonNull
public static LayoutDoneButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    @NonNull
@Deprecated
public static LayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoneButtonBinding>inflateInternal(inflater, R.layout.layout_done_button, root, attachToRoot, component);
}

    @NonNull
@Deprecated
public static LayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a container itself.
    return ViewDataBinding.<LayoutDoneButtonBinding>inflateInternal(inflater, R.layout.layout_done_button, null, false, component);
}

    @NonNull
@Deprecated
public static LayoutDoneButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on layout_done_button resolving to a LayoutDoneButtonBinding subclass inside
    // ViewDataBinding.
    return (LayoutDoneButtonBinding)ViewDataBinding.bind(component, view, R.layout.layout_done_button);
}
}
