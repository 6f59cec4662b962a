/*
 * Wraps the popup_author_more layout, a LinearLayout root with three LinearLayout rows and one
 * divider view. The inflate overloads build the tree and hand it to bind, which finds the four
 * children in order and builds the holder only if all are present, otherwise throwing with the
 * missing id's resource name.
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

public final class PopupAuthorMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBlackList;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * line1 is kept as a plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  private PopupAuthorMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBlackList, @NonNull LinearLayout layoutReport,
      @NonNull LinearLayout layoutShare, @NonNull View line1) {
    this.rootView = rootView;
    this.layoutBlackList = layoutBlackList;
    this.layoutReport = layoutReport;
    this.layoutShare = layoutShare;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAuthorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAuthorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_author_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAuthorMoreBinding bind(@NonNull View rootView) {
    // a missing view leaves the block and is reported by its id
    int id;
    // Each failed lookup breaks out with id still set to that view, so the error names the first
    // one missing, in the order black list, report, share, line1.
    missingId: {
      id = R.id.layout_black_list;
      LinearLayout layoutBlackList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackList == null) {
        break missingId;
      }

      id = R.id.layoutReport;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new PopupAuthorMoreBinding((LinearLayout) rootView, layoutBlackList, layoutReport,
          layoutShare, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
