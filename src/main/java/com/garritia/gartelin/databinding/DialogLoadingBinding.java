/*
 * Binds the loading dialog layout to typed fields for its progress bar and its message text.
 * inflate turns the layout into views, and bind finds both children by id under the root and fails
 * at once if either is absent. getRoot() returns the card that the dialog displays.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Loading 对话框
 * 根节点：CardView
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLoadingMsg;

    private DialogLoadingBinding(@NonNull CardView rootView, @NonNull ProgressBar progressBar,
                                 @NonNull TextView tvLoadingMsg) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvLoadingMsg = tvLoadingMsg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in field order; the first null breaks out and leaves id set to that view's
        // id.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_loadingMsg;
            TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMsg == null) {
                break missingId;
            }

            // The cast to CardView succeeds only when the layout's root is a CardView; otherwise
            // ClassCastException is thrown after both lookups have passed.
            return new DialogLoadingBinding((CardView) rootView, progressBar, tvLoadingMsg);
        }

        // For example, a layout lacking tv_loadingMsg yields a message ending in the resource name
        // of R.id.tv_loadingMsg.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
