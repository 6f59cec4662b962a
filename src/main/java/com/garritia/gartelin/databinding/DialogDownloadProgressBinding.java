/*
 * Binds the download-progress dialog layout, exposing its progress bar and progress text so
 * callers can update both. inflate creates the views and hands them to bind, which checks for both
 * children before building the binding. getRoot() returns the layout root to place in the dialog.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Download 进度对话框
 * 根节点：LinearLayout
 */
public final class DialogDownloadProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    /**
     * Reached only from bind, after both child views have been found.
     */
    private DialogDownloadProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
                                          @NonNull TextView progressText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only supplies layout parameters here; attaching is done separately
        // by addView, so bind receives the inflated root.
        View view = inflater.inflate(R.layout.dialog_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
        int id;

        // progress_bar is checked before progress_text, so when both are missing the exception
        // names progress_bar.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            return new DialogDownloadProgressBinding((LinearLayout) rootView, progressBar, progressText);
        }

        // id still holds the last id tried, so the message names the first view not found, for
        // example R.id.progress_text when only the bar exists.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
