/*
 * Holds typed references to the thirteen ID'd views of the activity_login layout, including phone
 * and verification-code inputs, the get-code and login buttons and an agreement checkbox. It also
 * holds a bindable LoginViewModel slot. setViewModel is abstract, so assigning the model and
 * scheduling updates is left to a subclass, while getViewModel simply returns the stored field.
 * Static factories inflate activity_login or bind an existing view. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the versions that call
 * ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.login.LoginViewModel;

/**
 * Unlike the other layouts here, this one declares a view model variable, so the type adds a
 * getter and an abstract setter on top of the view fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clVerifyCodeContainer;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etVerifyCode;

  @NonNull
  public final FrameLayout flCheckboxContainer;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvWelcome;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The thirteen views are taken by position after the three base arguments, so any subclass must
   * pass them in exactly this order, from btnGetCode through tvWelcome.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnGetCode, AppCompatButton btnLogin, AppCompatCheckBox cbAgreement,
      ConstraintLayout clVerifyCodeContainer, TextInputEditText etPhone,
      TextInputEditText etVerifyCode, FrameLayout flCheckboxContainer, ConstraintLayout inputLayout,
      ImageView ivAppIcon, LinearLayout llAgreement, TextView tvAgreement, TextView tvLoginTip,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.clVerifyCodeContainer = clVerifyCodeContainer;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.flCheckboxContainer = flCheckboxContainer;
    this.inputLayout = inputLayout;
    this.ivAppIcon = ivAppIcon;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvLoginTip = tvLoginTip;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Abstract: each subclass decides how a new model is stored and whether it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, which is null if setViewModel has not stored
    // a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses R.layout.activity_login; root and attachToRoot decide only the parent
    // and attachment.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityLoginBinding assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
