/*
 * Binds the share dialog layout, exposing a cancel button and two LinearLayout rows, llWeChat and
 * llWeChatMoments. inflate produces the view tree and hands its root to bind, which verifies all
 * three children and only then creates the binding. getRoot() returns the LinearLayout root that
 * the dialog shows.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Share 底部弹窗对话框
 * 根节点：LinearLayout
 */
public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final LinearLayout llWeChat;

    @NonNull
    public final LinearLayout llWeChatMoments;

    /**
     * Called only from bind once all three children are found, so the public fields are never
     * null.
     */
    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                               @NonNull LinearLayout llWeChat, @NonNull LinearLayout llWeChatMoments) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llWeChat = llWeChat;
        this.llWeChatMoments = llWeChatMoments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; the addView call below attaches
        // the view if that is requested.
        View view = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;

        // Checks btnCancel, then llWeChat, then llWeChatMoments; the first one not found ends the
        // block with id pointing at it.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.llWeChat;
            LinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
            if (llWeChat == null) {
                break missingId;
            }

            id = R.id.llWeChatMoments;
            LinearLayout llWeChatMoments = ViewBindings.findChildViewById(rootView, id);
            if (llWeChatMoments == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all children
            // were found.
            return new DialogShareBinding((LinearLayout) rootView, btnCancel, llWeChat, llWeChatMoments);
        }

        // For instance, a missing llWeChatMoments gives a message ending with the resource name
        // for R.id.llWeChatMoments.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
