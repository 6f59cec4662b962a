/*
 * Holds typed references to the create-album dialog's views: a title field, a description field, a
 * public checkbox, and cancel and confirm buttons. Both inflate overloads end in bind. bind looks
 * up every child by id and builds the instance only after all of them are found, so a constructed
 * binding always has all five child fields filled. Callers inflate, read or fill the fields, and
 * place getRoot() in a dialog.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Create Album 对话框
 * 根节点：ScrollView
 */
public final class DialogCreateAlbumBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final CheckBox cbPublic;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etTitle;

    private DialogCreateAlbumBinding(@NonNull ScrollView rootView, @NonNull TextView btnCancel,
                                     @NonNull TextView btnConfirm, @NonNull CheckBox cbPublic,
                                     @NonNull EditText etDescription, @NonNull EditText etTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbPublic = cbPublic;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container, and attach is false
        // because there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters and the inflated root, not the parent, is returned for bind. The addView
        // below does the attaching, and it needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_create_album, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogCreateAlbumBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // not found, and the exception message uses it.
        int id;

        // Each lookup breaks out of this block on the first missing view and skips the rest;
        // reaching the return means all five were found.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cbPublic;
            CheckBox cbPublic = ViewBindings.findChildViewById(rootView, id);
            if (cbPublic == null) {
                break missingId;
            }

            id = R.id.etDescription;
            EditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root that is not a ScrollView
            // throws ClassCastException here.
            return new DialogCreateAlbumBinding((ScrollView) rootView, btnCancel, btnConfirm, cbPublic,
                    etDescription, etTitle);
        }

        // Example: if btnCancel exists but btnConfirm does not, id is R.id.btnConfirm and the
        // message ends with that id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
