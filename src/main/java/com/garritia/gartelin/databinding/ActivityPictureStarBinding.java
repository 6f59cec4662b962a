/*
 * Defines the binding type for R.layout.activity_picture_star. Static bind and inflate overloads
 * turn a view or an inflater into an instance. The constructor stores ten views as public final
 * fields for callers to use directly. Subclasses pass the views in a fixed parameter order and
 * keep the StarPictureViewModel variable in mViewModel, which getViewModel returns.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.widgets.banner.BannerViewPager;
import com.gartelin.library_base.widgets.imageviewer.AlbumViewerView;
import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.album.StarPictureViewModel;

public abstract class ActivityPictureStarBinding extends ViewDataBinding {
  public static ActivityPictureStarBinding bind(@NonNull View root) {
    // Falls back to DataBindingUtil's default component; the component parameter is @Nullable, so
    // passing no component is accepted.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true; the cast relies on
    // this layout id mapping to this binding class.
    return (ActivityPictureStarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_star,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPictureStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPictureStarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picture_star,
        null, false, component);
  }

  @Deprecated
  public static ActivityPictureStarBinding bind(@NonNull View root, @Nullable Object component) {
    return (ActivityPictureStarBinding) ViewDataBinding.bind(component, root, R.layout.activity_picture_star);
  }

  @Nullable
  public StarPictureViewModel getViewModel() {
    // Null until setViewModel stores a model, so callers must check the @Nullable result.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StarPictureViewModel viewModel);

  /**
   * The parameter order is a contract with the subclass, which passes views by position. Inserting
   * or reordering a parameter puts views into the wrong fields, and a type mismatch fails at the
   * subclass's casts.
   */
  public ActivityPictureStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbumViewerView albumview, BannerViewPager bannerThumbnails, FrameLayout dialogNavigationBar,
      ImageView imageClose, TextView imageIndicate, ImageView starAvatar, LinearLayout starInfo,
      TextView starName, ImageView starV, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // All ten fields are assigned only here, which is what lets them be final; a view cannot be
    // swapped after construction.
    this.albumview = albumview;
    this.bannerThumbnails = bannerThumbnails;
    this.dialogNavigationBar = dialogNavigationBar;
    this.imageClose = imageClose;
    this.imageIndicate = imageIndicate;
    this.starAvatar = starAvatar;
    this.starInfo = starInfo;
    this.starName = starName;
    this.starV = starV;
    this.title = title;
  }

  @Bindable
  protected StarPictureViewModel mViewModel;

  @NonNull
  public final AlbumViewerView albumview;

  @NonNull
  public final BannerViewPager bannerThumbnails;

  @NonNull
  public final FrameLayout dialogNavigationBar;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView imageIndicate;

  @NonNull
  public final ImageView starAvatar;

  @NonNull
  public final LinearLayout starInfo;

  @NonNull
  public final TextView starName;

  @NonNull
  public final ImageView starV;

  @NonNull
  public final TextView title;
}
