/*
 * Abstract binding for the fragment_mine1 layout, exposing each id'd view as a public final field
 * and keeping a bindable MineViewModel for subclasses to set. The constructor takes the views by
 * position and copies them into the fields; a generated subclass fills them from its mapped
 * bindings array. Static inflate and bind helpers resolve the binding for R.layout.fragment_mine1
 * through the data binding runtime, which constructs that subclass. The forms taking a component
 * are deprecated, and the short forms delegate to them with the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelin.playandroidkotlin.ui.main.mine.MineViewModel;
import com.garritia.gartelin.R;

public abstract class FragmentMine1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView AlbumsEmptyLayout;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final AppCompatButton btnNewAlbum;

  /**
   * Typed as a TextView, unlike the two AppCompatButton fields above, so code that uses it must
   * stick to TextView methods.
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
  public final ConstraintLayout mineRootview;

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
   * Protected so the generated subclass can write it; it stays null until setViewModel is called,
   * and getViewModel returns it unchanged.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Parameters are matched by position, not by name. Several share a type (ImageView, TextView,
   * ConstraintLayout, AppCompatButton), so passing two of them in swapped order compiles and wires
   * the wrong views to the fields.
   */
  public FragmentMine1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView AlbumsEmptyLayout, AppCompatButton btnEditProfile, AppCompatButton btnNewAlbum,
      TextView btnNewBuy, ImageView buyEmptyLayout, ImageView cardMember, TextView des,
      ImageView ivAvatar, ImageView ivSettings, ConstraintLayout layoutMyAlbums,
      ConstraintLayout layoutMyBuy, ConstraintLayout layoutUserInfo, ConstraintLayout mineRootview,
      RecyclerView rvAlbums, RecyclerView rvBuy, LinearLayout toolbar, TextView tvMyAlbumsDesc,
      TextView tvMyAlbumsTitle, TextView tvMyBuyTitle, TextView tvMybuyDesc, TextView tvUserBio,
      TextView tvUserId, TextView tvUserName) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will listen
    // to.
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
    this.mineRootview = mineRootview;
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
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMine1Binding>inflateInternal(inflater, R.layout.fragment_mine1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentMine1Binding>inflateInternal(inflater, R.layout.fragment_mine1, null, false, component);
  }

  public static FragmentMine1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMine1Binding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from this layout id, so the cast holds only when the
    // view is the root of a fragment_mine1 inflation.
    return (FragmentMine1Binding)bind(component, view, R.layout.fragment_mine1);
  }
}
