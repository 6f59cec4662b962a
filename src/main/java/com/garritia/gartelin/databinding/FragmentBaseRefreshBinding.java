/*
 * Binds a layout that exposes no child views, only its FrameLayout root. inflate creates the views
 * and passes the root to bind, which just checks for null and casts. getRoot() returns that same
 * root.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritia.gartelin.R;

/**
 * 根节点: FrameLayout
 */
public final class FragmentBaseRefreshBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentBaseRefreshBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes layout parameters; attaching happens through addView,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_base_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseRefreshBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is caught here with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // With no children to look up, the cast is the only check: a root that is not a
        // FrameLayout throws ClassCastException.
        return new FragmentBaseRefreshBinding((FrameLayout) rootView);
    }
}
