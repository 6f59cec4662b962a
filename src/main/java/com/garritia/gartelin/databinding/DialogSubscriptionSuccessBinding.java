/*
 * Binds the subscription-success dialog layout, exposing a close image, a logo image and a plain
 * button view. bind resolves all three children by id in order and creates the binding only when
 * each one exists. inflate reaches bind after creating the views, and getRoot() returns the
 * RelativeLayout root.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Subscription Success 对话框
 * 根节点：RelativeLayout
 */
public final class DialogSubscriptionSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget with the id button satisfies the lookup; the caller must
     * cast it to use widget-specific methods.
     */
    @NonNull
    public final View button;

    @NonNull
    public final ImageView ivCloseButton;

    @NonNull
    public final ImageView ivSuccessLogo;

    private DialogSubscriptionSuccessBinding(@NonNull RelativeLayout rootView, @NonNull View button,
            @NonNull ImageView ivCloseButton, @NonNull ImageView ivSuccessLogo) {
        this.rootView = rootView;
        this.button = button;
        this.ivCloseButton = ivCloseButton;
        this.ivSuccessLogo = ivSuccessLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; attaching, when requested,
        // is done by addView and needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_subscription_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSubscriptionSuccessBinding bind(@NonNull View rootView) {
        int id;

        // The order is button, iv_close_button, iv_success_logo; a null at any step breaks out
        // with id left on that view.
        missingId: {
            id = R.id.button;
            // Because the declared type is View, this lookup can fail only when the id is absent,
            // not through a type mismatch.
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.iv_close_button;
            ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton == null) {
                break missingId;
            }

            id = R.id.iv_success_logo;
            ImageView ivSuccessLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessLogo == null) {
                break missingId;
            }

            return new DialogSubscriptionSuccessBinding((RelativeLayout) rootView, button, ivCloseButton,
                    ivSuccessLogo);
        }

        // Example: if iv_success_logo is missing, id is R.id.iv_success_logo and getResourceName
        // supplies its full name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
