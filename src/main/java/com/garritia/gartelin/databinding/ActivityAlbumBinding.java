/*
 * Holds typed references to the views of the album screen layout (R.layout.activity_album) and the
 * bindable AlbumViewModel that drives some of their text. Every view field is final and is set
 * once in the constructor, so a reference never changes for the life of the binding. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with the activity_album layout id.
 * The bind overloads wrap a view hierarchy that already exists. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). ActivityAlbumBindingImpl supplies
 * setViewModel and resolves the views it passes into the constructor.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.widgets.banner.BannerViewPager;
import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.album.AlbumViewModel;

/**
 * Abstract type that callers hold; the view lookup and change tracking live in
 * ActivityAlbumBindingImpl, which inflateInternal and bind return under this type.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumCollectLayout;

  @NonNull
  public final LinearLayout albumDownLayout;

  @NonNull
  public final LinearLayout albumLikeLayout;

  @NonNull
  public final TextView albumMoneyNumble;

  @NonNull
  public final TextView albumMoneyTag;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final BannerViewPager bannerStarImages;

  @NonNull
  public final BannerViewPager bannerThumbnails;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final ImageView ivAuthorAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivStarAvatar;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView memberTag;

  @NonNull
  public final ImageView myAlbumEmpty;

  @NonNull
  public final LinearLayout myAlbumEmptyAddBtn;

  @NonNull
  public final RelativeLayout myAlbumEmptyLayout;

  @NonNull
  public final ConstraintLayout payDes;

  @NonNull
  public final FrameLayout payInfo;

  @NonNull
  public final TextView payPriceDes;

  @NonNull
  public final ImageView payTag;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final ConstraintLayout starInfoLayout;

  @NonNull
  public final ImageView starTag;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvStarDesc;

  @NonNull
  public final TextView tvStarName;

  /**
   * ActivityAlbumBindingImpl fills this with the album's userName, the same text as tvAuthorName,
   * not with the star name.
   */
  @NonNull
  public final TextView tvStarName1;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final TextView wallpaper;

  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding tracks;
   * ActivityAlbumBindingImpl passes 1, for the album LiveData. The view arguments must come in
   * this exact order: two neighbours of the same type, such as the two BannerViewPagers, would
   * still compile if swapped but would wire the wrong views.
   */
  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumCollectLayout, LinearLayout albumDownLayout, LinearLayout albumLikeLayout,
      TextView albumMoneyNumble, TextView albumMoneyTag, LinearLayout authorLayout,
      BannerViewPager bannerStarImages, BannerViewPager bannerThumbnails,
      LinearLayout bottomButtons, AppCompatButton btnConfirm, ConstraintLayout descLayout,
      ImageView ivAuthorAvatar, ImageView ivBack, ImageView ivDownload, ImageView ivFollow,
      ImageView ivLike, ImageView ivMore, ImageView ivSave, ImageView ivStarAvatar, ImageView ivV,
      ImageView memberTag, ImageView myAlbumEmpty, LinearLayout myAlbumEmptyAddBtn,
      RelativeLayout myAlbumEmptyLayout, ConstraintLayout payDes, FrameLayout payInfo,
      TextView payPriceDes, ImageView payTag, TextView payTitle,
      ConstraintLayout starInfoLayout, ImageView starTag, LinearLayout topBar,
      TextView tvAuthorName, TextView tvCollect, TextView tvContent, TextView tvIndicator,
      TextView tvLikeCount, TextView tvPublishTime, TextView tvStarDesc, TextView tvStarName,
      TextView tvStarName1, ImageView uploadImage, TextView wallpaper) {
    // Must run first, so the base class stores the component and root and allocates its listener
    // slots before any field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCollectLayout = albumCollectLayout;
    this.albumDownLayout = albumDownLayout;
    this.albumLikeLayout = albumLikeLayout;
    this.albumMoneyNumble = albumMoneyNumble;
    this.albumMoneyTag = albumMoneyTag;
    this.authorLayout = authorLayout;
    this.bannerStarImages = bannerStarImages;
    this.bannerThumbnails = bannerThumbnails;
    this.bottomButtons = bottomButtons;
    this.btnConfirm = btnConfirm;
    this.descLayout = descLayout;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivFollow = ivFollow;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivSave = ivSave;
    this.ivStarAvatar = ivStarAvatar;
    this.ivV = ivV;
    this.memberTag = memberTag;
    this.myAlbumEmpty = myAlbumEmpty;
    this.myAlbumEmptyAddBtn = myAlbumEmptyAddBtn;
    this.myAlbumEmptyLayout = myAlbumEmptyLayout;
    this.payDes = payDes;
    this.payInfo = payInfo;
    this.payPriceDes = payPriceDes;
    this.payTag = payTag;
    this.payTitle = payTitle;
    this.starInfoLayout = starInfoLayout;
    this.starTag = starTag;
    this.topBar = topBar;
    this.tvAuthorName = tvAuthorName;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvIndicator = tvIndicator;
    this.tvLikeCount = tvLikeCount;
    this.tvPublishTime = tvPublishTime;
    this.tvStarDesc = tvStarDesc;
    this.tvStarName = tvStarName;
    this.tvStarName1 = tvStarName1;
    this.uploadImage = uploadImage;
    this.wallpaper = wallpaper;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, or after it was called with null.
   */
  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the parent's layout params must be applied; attachToRoot true also adds
   * the inflated root to root.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_album and returns the binding built for it, typed by the
    // assignment target.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_album, null, false, component);
  }

  /**
   * For a hierarchy that is already inflated, such as one set by setContentView with the same
   * layout.
   */
  public static ActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_album; another layout yields a
    // different binding class.
    return (ActivityAlbumBinding)bind(component, view, R.layout.activity_album);
  }
}
