/*
 * Exposes the member screen's views as public final fields and keeps the bindable MemberViewModel.
 * It also provides static factories that inflate activity_member or bind an existing view. The
 * constructor only stores each view it is given; a concrete subclass maps the layout and supplies
 * them. setViewModel is abstract, so how a new view model reaches the views depends on that
 * subclass, while getViewModel just returns the stored field. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component as an Object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.member.MemberViewModel;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumMoneyNumble;

  @NonNull
  public final TextView albumMoneyNumble2;

  @NonNull
  public final TextView albumMoneyNumble3;

  @NonNull
  public final TextView albumMoneyTag;

  @NonNull
  public final TextView albumMoneyTag2;

  @NonNull
  public final TextView albumMoneyTag3;

  @NonNull
  public final AppCompatButton buyBtn;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final FrameLayout flCheckboxContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final ImageView memberBg;

  @NonNull
  public final TextView memberDes;

  @NonNull
  public final TextView memberDes2;

  @NonNull
  public final TextView memberDes3;

  @NonNull
  public final TextView memberLastTime;

  @NonNull
  public final RelativeLayout memberMonthBg;

  @NonNull
  public final FrameLayout memberMonthLayout;

  @NonNull
  public final RelativeLayout memberQuarterBg;

  @NonNull
  public final FrameLayout memberQuarterLayout;

  @NonNull
  public final RelativeLayout memberYearBg;

  @NonNull
  public final FrameLayout memberYearLayout;

  @NonNull
  public final LinearLayout memeberPrice;

  @NonNull
  public final LinearLayout memeberPrice2;

  @NonNull
  public final LinearLayout memeberPrice3;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout openMemberLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAgreement;

  @Bindable
  protected MemberViewModel mViewModel;

  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumMoneyNumble, TextView albumMoneyNumble2, TextView albumMoneyNumble3,
      TextView albumMoneyTag, TextView albumMoneyTag2, TextView albumMoneyTag3,
      AppCompatButton buyBtn, AppCompatCheckBox cbAgreement, FrameLayout flCheckboxContainer,
      ImageView ivAvatar, ImageView ivBack, LinearLayout llAgreement, ImageView memberBg,
      TextView memberDes, TextView memberDes2, TextView memberDes3, TextView memberLastTime,
      RelativeLayout memberMonthBg, FrameLayout memberMonthLayout, RelativeLayout memberQuarterBg,
      FrameLayout memberQuarterLayout, RelativeLayout memberYearBg, FrameLayout memberYearLayout,
      LinearLayout memeberPrice, LinearLayout memeberPrice2, LinearLayout memeberPrice3,
      TextView name, LinearLayout openMemberLayout, TextView title, TextView title2,
      TextView title3, LinearLayout topBar, TextView tvAgreement) {
    // _localFieldCount tells ViewDataBinding how many observable ids the subclass will register;
    // the view arguments are stored unchanged in the fields of the same names.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumMoneyNumble = albumMoneyNumble;
    this.albumMoneyNumble2 = albumMoneyNumble2;
    this.albumMoneyNumble3 = albumMoneyNumble3;
    this.albumMoneyTag = albumMoneyTag;
    this.albumMoneyTag2 = albumMoneyTag2;
    this.albumMoneyTag3 = albumMoneyTag3;
    this.buyBtn = buyBtn;
    this.cbAgreement = cbAgreement;
    this.flCheckboxContainer = flCheckboxContainer;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.memberBg = memberBg;
    this.memberDes = memberDes;
    this.memberDes2 = memberDes2;
    this.memberDes3 = memberDes3;
    this.memberLastTime = memberLastTime;
    this.memberMonthBg = memberMonthBg;
    this.memberMonthLayout = memberMonthLayout;
    this.memberQuarterBg = memberQuarterBg;
    this.memberQuarterLayout = memberQuarterLayout;
    this.memberYearBg = memberYearBg;
    this.memberYearLayout = memberYearLayout;
    this.memeberPrice = memeberPrice;
    this.memeberPrice2 = memeberPrice2;
    this.memeberPrice3 = memeberPrice3;
    this.name = name;
    this.openMemberLayout = openMemberLayout;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
  }

  /**
   * This is the only setter for the view model; it is abstract, so the concrete binding decides
   * when the views are refreshed.
   */
  public abstract void setViewModel(@Nullable MemberViewModel ViewModel);

  @Nullable
  public MemberViewModel getViewModel() {
    // Returns null before any view model is set, and after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and are the ones the others
    // forward to; the cast relies on activity_member producing this binding type.
    return (ActivityMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned tree is not attached to any
    // view.
    return (ActivityMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for activity_member on the given view; the cast
    // assumes the view came from that layout.
    return (ActivityMemberBinding) ViewDataBinding.bind(component, view, R.layout.activity_member);
  }
}
