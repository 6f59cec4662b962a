/*
 * Abstract binding for the item_gallery_media layout, exposing an image and a zoom-out container.
 * It holds seven bindable values that describe one media cell: duration text, selected state, the
 * media, the select type, the selected number, and whether to show the duration and the zoom
 * control. Subclasses store each value through the abstract setters, and the getters only read
 * back the protected fields. The static factories inflate or bind that layout, and the
 * non-deprecated ones add the default component.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;
import com.gartelin.library_base.widgets.picker.builder.type.SelectType;
import com.gartelin.library_base.widgets.picker.model.Media;

public abstract class ItemGalleryMediaBinding extends ViewDataBinding {
  /**
   * Both views are final and given once by the subclass constructor.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout viewZoomOut;

  /**
   * Null until setDuration runs; held as given text, not computed here.
   */
  @Bindable
  protected String mDuration;

  /**
   * False by Java default until setIsSelected is called.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setMedia runs.
   */
  @Bindable
  protected Media mMedia;

  /**
   * Null until setSelectType is called; this type only stores it.
   */
  @Bindable
  protected SelectType mSelectType;

  /**
   * Defaults to 0 before setSelectedNumber is called; no range is enforced here.
   */
  @Bindable
  protected int mSelectedNumber;

  /**
   * Both show flags start false, so before any setter runs the getters report nothing to show.
   */
  @Bindable
  protected boolean mShowDuration;

  @Bindable
  protected boolean mShowZoom;

  public ItemGalleryMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, FrameLayout viewZoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.viewZoomOut = viewZoomOut;
  }

  /**
   * Each setter is abstract so the subclass can store the value and request its own rebind.
   */
  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  public abstract void setSelectType(@Nullable SelectType selectType);

  @Nullable
  public SelectType getSelectType() {
    return mSelectType;
  }

  public abstract void setSelectedNumber(int selectedNumber);

  public int getSelectedNumber() {
    // Returns the last stored number, or 0 if it was never set.
    return mSelectedNumber;
  }

  public abstract void setShowDuration(boolean showDuration);

  public boolean getShowDuration() {
    return mShowDuration;
  }

  public abstract void setShowZoom(boolean showZoom);

  public boolean getShowZoom() {
    return mShowZoom;
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil.getDefaultComponent() and passes parent and attachToParent through.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_gallery_media; the cast holds only if the library maps that layout to
    // this type.
    return (ItemGalleryMediaBinding)inflateInternal(inflater, R.layout.item_gallery_media, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemGalleryMediaBinding)inflateInternal(inflater, R.layout.item_gallery_media, null, false, component);
  }

  @Deprecated
  public static ItemGalleryMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Component comes first, then the view, then the layout id.
    return (ItemGalleryMediaBinding)bind(component, view, R.layout.item_gallery_media);
  }
}
