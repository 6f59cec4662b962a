/*
 * Abstract binding for the item_gallery_camera layout, whose only exposed view is an ImageView. It
 * has no bindable variables. Every static factory inflates or binds that layout through
 * ViewDataBinding and casts the result, and the non-deprecated ones add the default component.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;

public abstract class ItemGalleryCameraBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the subclass's located view.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * The shown subclass passes 0 for _localFieldCount, as it watches no observable fields.
   */
  public ItemGalleryCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component; parent and attach flag are passed through.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, as the overload at 379 shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryCameraBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the library mapping item_gallery_camera to a subclass of this type.
    return (ItemGalleryCameraBinding)inflateInternal(inflater, R.layout.item_gallery_camera, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemGalleryCameraBinding)inflateInternal(inflater, R.layout.item_gallery_camera, null, false, component);
  }

  @Deprecated
  public static ItemGalleryCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Argument order here is component, view, then layout id.
    return (ItemGalleryCameraBinding)bind(component, view, R.layout.item_gallery_camera);
  }
}
