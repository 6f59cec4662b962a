/*
 * Declares the binding type for the item_album_special layout, holding its logo image. Every
 * inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.item_album_special. The concrete subclass returned by those calls passes the logo view
 * into the protected constructor.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public abstract class ItemAlbumSpecialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  /**
   * Protected, so only a subclass creates instances; it must pass the logo view found in the
   * inflated layout.
   */
  protected ItemAlbumSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static ItemAlbumSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, so the view is added to root only when it is
    // true.
    return ViewDataBinding.<ItemAlbumSpecialBinding>inflateInternal(inflater, R.layout.item_album_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemAlbumSpecialBinding>inflateInternal(inflater, R.layout.item_album_special, null, false, component);
  }

  public static ItemAlbumSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_album_special view and narrows the ViewDataBinding result by
    // casting.
    return (ItemAlbumSpecialBinding)bind(component, view, R.layout.item_album_special);
  }
}
