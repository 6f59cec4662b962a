/*
 * Wraps the popup_delete_album layout, a LinearLayout root with two LinearLayout rows and a
 * separator view. The inflate overloads build the tree and pass it to bind, which checks the three
 * children in order and builds the holder only when all are present, otherwise throwing with the
 * missing id's name.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.gartelin.R;

public final class PopupDeleteAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deletealbum;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final View line;

  private PopupDeleteAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deletealbum, @NonNull LinearLayout layoutReport, @NonNull View line) {
    this.rootView = rootView;
    this.deletealbum = deletealbum;
    this.layoutReport = layoutReport;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens below on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_delete_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteAlbumBinding bind(@NonNull View rootView) {
    // a missing view leaves the block and is reported by its id
    int id;
    // A missing view breaks out with id still holding its lookup, so the thrown message names the
    // first absent child in the order deletealbum, layoutReport, line.
    missingId: {
      id = R.id.deletealbum;
      LinearLayout deletealbum = ViewBindings.findChildViewById(rootView, id);
      if (deletealbum == null) {
        break missingId;
      }

      id = R.id.layoutReport;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Succeeds only if the root view is a LinearLayout.
      return new PopupDeleteAlbumBinding((LinearLayout) rootView, deletealbum, layoutReport, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
