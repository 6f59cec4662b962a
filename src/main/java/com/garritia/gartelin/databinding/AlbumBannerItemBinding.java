/*
 * Wraps the album_banner_item layout, whose root is a RelativeLayout, together with its banner
 * image and lock icon. Both inflate overloads end in bind, and bind can also take a view that is
 * already inflated. bind looks up each child once, and the final fields keep those views for the
 * life of the object.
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

import com.gartelin.library_base.widgets.CornerImageView;
import com.garritia.gartelin.R;

public final class AlbumBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerImageView bannerImage;

  @NonNull
  public final ImageView imageLockView;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private AlbumBannerItemBinding(@NonNull RelativeLayout rootView, @NonNull CornerImageView bannerImage, @NonNull ImageView imageLockView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.imageLockView = imageLockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so bind always receives the
    // layout root and not the parent; passing attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.album_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves the id that failed; e.g. if
    // banner_image is found but image_lock_view is not, the message names image_lock_view.
    missingId: {
      id = R.id.banner_image;
      CornerImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.image_lock_view;
      ImageView imageLockView = ViewBindings.findChildViewById(rootView, id);
      if (imageLockView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a RelativeLayout.
      return new AlbumBannerItemBinding((RelativeLayout) rootView, bannerImage, imageLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
