/*
 * Declares typed view fields for the item_album layout: a cover frame and image, an avatar, and
 * four text views. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.item_album, which return the concrete subclass. That subclass passes the
 * views into the protected constructor. The fields are final and hold the same views for the life
 * of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass can build an instance; the implementation passes its mapped
   * slots in this alphabetical order, so the two lists must change together.
   */
  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCover, ImageView ivAvatar, ImageView ivCover, TextView tvAlbumCount, TextView tvAuthor, TextView tvLikes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCover = flCover;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvAlbumCount = tvAlbumCount;
    this.tvAuthor = tvAuthor;
    this.tvLikes = tvLikes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so the view is added to root only when it is true.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place getRoot() in a container.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind links an existing item_album view to its binding, and the cast narrows the
    // result.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
