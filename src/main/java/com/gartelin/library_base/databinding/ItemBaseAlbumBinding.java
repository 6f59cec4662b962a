/*
 * Abstract binding for the item_base_album layout. It exposes an image, two text views and an
 * image container. It also holds three bindable values, an album, a selected flag and a media
 * count text, which subclasses set through the abstract setters. The getters only read back those
 * protected fields. The static factories inflate or bind that layout, and the non-deprecated ones
 * supply the default component.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.model.Album;

public abstract class ItemBaseAlbumBinding extends ViewDataBinding {
  /**
   * Views are final and given once by the subclass constructor.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout viewImage;

  /**
   * Written only by a subclass through setAlbum; stays null until that runs.
   */
  @Bindable
  protected Album mAlbum;

  /**
   * Uses Java's default of false until setIsSelected is called.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setMediaCountText runs; it is held as given, with no formatting here.
   */
  @Bindable
  protected String mMediaCountText;

  public ItemBaseAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvCount, TextView tvName, FrameLayout viewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewImage = viewImage;
  }

  /**
   * Abstract so the subclass can store the value and trigger its own rebind.
   */
  public abstract void setAlbum(@Nullable Album album);

  @Nullable
  public Album getAlbum() {
    // Returns the last stored album, or null if none has been set.
    return mAlbum;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setMediaCountText(@Nullable String mediaCountText);

  @Nullable
  public String getMediaCountText() {
    // Returns the text exactly as last passed in, with no count computed here.
    return mMediaCountText;
  }

  @NonNull
  public static ItemBaseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent() so callers need not supply a component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBaseAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_base_album and casts, which holds only if the library maps that
    // layout to this type.
    return (ItemBaseAlbumBinding)inflateInternal(inflater, R.layout.item_base_album, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemBaseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBaseAlbumBinding)inflateInternal(inflater, R.layout.item_base_album, null, false, component);
  }

  @Deprecated
  public static ItemBaseAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Component comes first here, then the view and the layout id.
    return (ItemBaseAlbumBinding)bind(component, view, R.layout.item_base_album);
  }
}
