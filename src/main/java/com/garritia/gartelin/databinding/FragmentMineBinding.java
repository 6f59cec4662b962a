/*
 * Declares typed view fields for the fragment_mine layout and the static entry points that inflate
 * or bind it. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_mine, and those calls produce the concrete subclass. That subclass fills
 * the fields through this constructor and implements setViewModel, while getViewModel reads the
 * stored model back. The fields are final, so the views they hold never change after construction.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.gartelin.R;
import com.gartelin.playandroidkotlin.ui.main.mine.MineViewModel;

/**
 * Views of fragment_mine and an optional MineViewModel: the profile, purchases, albums and the
 * paging footers in the scroll view, under the fading toolbar.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView AlbumsEmptyLayout;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final AppCompatButton btnNewAlbum;

  /**
   * Typed as TextView rather than a button class, so only TextView and View methods are available
   * on it.
   */
  @NonNull
  public final TextView btnNewBuy;

  @NonNull
  public final ImageView buyEmptyLayout;

  @NonNull
  public final ImageView cardMember;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ConstraintLayout layoutMyAlbums;

  @NonNull
  public final ConstraintLayout layoutMyBuy;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final LinearLayout loadMoreLayout;

  /**
   * The implementation passes slot 0 here, so this is the layout root itself.
   */
  @NonNull
  public final ConstraintLayout mineRootview;

  @NonNull
  public final LinearLayout noMoreLayout;

  /**
   * The implementation maps this from slot 1, the first identified view under the root.
   */
  @NonNull
  public final NestedScrollView pageScroll;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvMyAlbumsDesc;

  @NonNull
  public final TextView tvMyAlbumsTitle;

  @NonNull
  public final TextView tvMyBuyTitle;

  @NonNull
  public final TextView tvMybuyDesc;

  @NonNull
  public final TextView tvUserBio;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Written only through setViewModel in the subclass and read by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The parameters are in alphabetical order of field name, and the implementation casts its
   * mapped slots to match that order. _localFieldCount tells the base class how many observable
   * fields to track, and the implementation passes 0.
   */
  public FragmentMineBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView AlbumsEmptyLayout,
      AppCompatButton btnEditProfile, AppCompatButton btnNewAlbum, TextView btnNewBuy,
      ImageView buyEmptyLayout, ImageView cardMember, TextView des, ImageView ivAvatar,
      ImageView ivSettings, ConstraintLayout layoutMyAlbums, ConstraintLayout layoutMyBuy,
      ConstraintLayout layoutUserInfo, LinearLayout loadMoreLayout, ConstraintLayout mineRootview,
      LinearLayout noMoreLayout, NestedScrollView pageScroll, RecyclerView rvAlbums,
      RecyclerView rvBuy, LinearLayout toolbar, TextView tvMyAlbumsDesc, TextView tvMyAlbumsTitle,
      TextView tvMyBuyTitle, TextView tvMybuyDesc, TextView tvUserBio, TextView tvUserId,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AlbumsEmptyLayout = AlbumsEmptyLayout;
    this.btnEditProfile = btnEditProfile;
    this.btnNewAlbum = btnNewAlbum;
    this.btnNewBuy = btnNewBuy;
    this.buyEmptyLayout = buyEmptyLayout;
    this.cardMember = cardMember;
    this.des = des;
    this.ivAvatar = ivAvatar;
    this.ivSettings = ivSettings;
    this.layoutMyAlbums = layoutMyAlbums;
    this.layoutMyBuy = layoutMyBuy;
    this.layoutUserInfo = layoutUserInfo;
    this.loadMoreLayout = loadMoreLayout;
    this.mineRootview = mineRootview;
    this.noMoreLayout = noMoreLayout;
    this.pageScroll = pageScroll;
    this.rvAlbums = rvAlbums;
    this.rvBuy = rvBuy;
    this.toolbar = toolbar;
    this.tvMyAlbumsDesc = tvMyAlbumsDesc;
    this.tvMyAlbumsTitle = tvMyAlbumsTitle;
    this.tvMyBuyTitle = tvMyBuyTitle;
    this.tvMybuyDesc = tvMybuyDesc;
    this.tvUserBio = tvUserBio;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which returns the binding created for the
    // inflated layout.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Delegates with the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind links the existing view to a binding for this layout, and the cast narrows its
    // ViewDataBinding result.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
