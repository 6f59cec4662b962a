/*
 * Binds the mobile-model selection dialog, exposing its title, two model buttons, the auto-detect
 * and re-detect controls, cancel and confirm buttons, and the linear layouts that group them. bind
 * resolves all eleven child views by id in a fixed order and builds the binding only when every
 * one is present, so callers can use any field without null checks. inflate produces the views and
 * routes them through bind. getRoot() returns the ConstraintLayout root, while dialogRoot is a
 * separate inner LinearLayout found beneath it.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

/**
 * Select Mobile Model 对话框
 * 根节点：ConstraintLayout
 */
public final class DialogSelectMobileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAutoDetect;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnModel1;

    @NonNull
    public final TextView btnModel2;

    /**
     * Unlike the other btn fields, this one is a LinearLayout, so TextView methods such as setText
     * are not available on it.
     */
    @NonNull
    public final LinearLayout btnReDetect;

    /**
     * An inner LinearLayout found by id under the root; it is not the object that getRoot()
     * returns.
     */
    @NonNull
    public final LinearLayout dialogRoot;

    @NonNull
    public final LinearLayout layoutModelButtons;

    @NonNull
    public final LinearLayout layoutSelectArea;

    @NonNull
    public final TextView tvReDetect;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind, with arguments in the same order as the lookups there.
     */
    private DialogSelectMobileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAutoDetect,
                                      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
                                      @NonNull TextView btnModel1, @NonNull TextView btnModel2,
                                      @NonNull LinearLayout btnReDetect, @NonNull LinearLayout dialogRoot,
                                      @NonNull LinearLayout layoutModelButtons, @NonNull LinearLayout layoutSelectArea,
                                      @NonNull TextView tvReDetect, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAutoDetect = btnAutoDetect;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnModel1 = btnModel1;
        this.btnModel2 = btnModel2;
        this.btnReDetect = btnReDetect;
        this.dialogRoot = dialogRoot;
        this.layoutModelButtons = layoutModelButtons;
        this.layoutSelectArea = layoutSelectArea;
        this.tvReDetect = tvReDetect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root itself is returned; when attachToParent is
        // true, the view is added to parent afterwards, which requires a non-null parent.
        View view = inflater.inflate(R.layout.dialog_select_mobile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSelectMobileBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;

        // Eleven lookups run in sequence; the first missing view ends the block and skips the
        // rest, so only one missing id is reported even if several are absent.
        missingId: {
            id = R.id.btnAutoDetect;
            TextView btnAutoDetect = ViewBindings.findChildViewById(rootView, id);
            if (btnAutoDetect == null) {
                break missingId;
            }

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

            id = R.id.btnModel1;
            TextView btnModel1 = ViewBindings.findChildViewById(rootView, id);
            if (btnModel1 == null) {
                break missingId;
            }

            id = R.id.btnModel2;
            TextView btnModel2 = ViewBindings.findChildViewById(rootView, id);
            if (btnModel2 == null) {
                break missingId;
            }

            // The declared type must match the view in the layout. findChildViewById returns a
            // generic type, so a mismatch surfaces as ClassCastException at this assignment.
            id = R.id.btnReDetect;
            LinearLayout btnReDetect = ViewBindings.findChildViewById(rootView, id);
            if (btnReDetect == null) {
                break missingId;
            }

            id = R.id.dialogRoot;
            LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogRoot == null) {
                break missingId;
            }

            id = R.id.layoutModelButtons;
            LinearLayout layoutModelButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutModelButtons == null) {
                break missingId;
            }

            id = R.id.layoutSelectArea;
            LinearLayout layoutSelectArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectArea == null) {
                break missingId;
            }

            id = R.id.tvReDetect;
            TextView tvReDetect = ViewBindings.findChildViewById(rootView, id);
            if (tvReDetect == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every argument is non-null at this point; the root cast requires the layout's root
            // to be a ConstraintLayout.
            return new DialogSelectMobileBinding((ConstraintLayout) rootView, btnAutoDetect, btnCancel,
                    btnConfirm, btnModel1, btnModel2, btnReDetect, dialogRoot, layoutModelButtons,
                    layoutSelectArea, tvReDetect, tvTitle);
        }

        // Example: with tvReDetect absent but every view before it present, id is R.id.tvReDetect
        // and the NullPointerException message ends with its resource name; tvTitle is never
        // checked in that case.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
