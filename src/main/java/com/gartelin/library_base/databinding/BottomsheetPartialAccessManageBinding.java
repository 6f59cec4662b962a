/*
 * Abstract binding for the bottomsheet_partial_access_manage layout, exposing its three TextViews.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind with that layout id and
 * casts the result to this type. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component. A subclass passes in the located views
 * through the constructor.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;

public abstract class BottomsheetPartialAccessManageBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set once by the constructor, so it never changes for the life
   * of the binding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGrantFullAccessPhotoVideo;

  @NonNull
  public final TextView tvSelectMorePhotoVideo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  public BottomsheetPartialAccessManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvGrantFullAccessPhotoVideo,
      TextView tvSelectMorePhotoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGrantFullAccessPhotoVideo = tvGrantFullAccessPhotoVideo;
    this.tvSelectMorePhotoVideo = tvSelectMorePhotoVideo;
  }

  @NonNull
  public static BottomsheetPartialAccessManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not pass one; parent and attachToParent go
    // through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetPartialAccessManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the overload at 135 shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BottomsheetPartialAccessManageBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetPartialAccessManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the library maps this layout id to a subclass of this type.
    return (BottomsheetPartialAccessManageBinding)inflateInternal(inflater, R.layout.bottomsheet_partial_access_manage, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetPartialAccessManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false means the returned root has no layout parent yet.
    return (BottomsheetPartialAccessManageBinding)inflateInternal(inflater, R.layout.bottomsheet_partial_access_manage, null, false, component);
  }

  @Deprecated
  public static BottomsheetPartialAccessManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order differs from this method's own: component first, then view, then layout id.
    return (BottomsheetPartialAccessManageBinding)bind(component, view, R.layout.bottomsheet_partial_access_manage);
  }
}
