/*
 * Wraps the view_album_image_viewer layout, a FrameLayout root holding a ViewPager2 for paging
 * images, a close image and an indicator text. The inflate overloads build the tree and pass it to
 * bind, which finds the three children in order and returns the holder only when all exist,
 * otherwise throwing with the resource name of the first missing id.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garritia.gartelin.R;

public final class ViewAlbumImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 bannerStarImages;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIndicator;

  private ViewAlbumImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 bannerStarImages, @NonNull ImageView ivClose,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.bannerStarImages = bannerStarImages;
    this.ivClose = ivClose;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is added to it below on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_album_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumImageViewerBinding bind(@NonNull View rootView) {
    // a missing view leaves the block and is reported by its id
    int id;
    // The block exits by break at the first null lookup, leaving id on that view, so
    // bannerStarImages is checked before ivClose and tvIndicator.
    missingId: {
      id = R.id.bannerStarImages;
      ViewPager2 bannerStarImages = ViewBindings.findChildViewById(rootView, id);
      if (bannerStarImages == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; its children are already known to
      // exist here.
      return new ViewAlbumImageViewerBinding((FrameLayout) rootView, bannerStarImages, ivClose,
          tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
