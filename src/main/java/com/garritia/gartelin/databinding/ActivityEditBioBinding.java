/*
 * Abstract binding for activity_edit_bio that holds its seven views with ids as final fields. The
 * inflate and bind overloads all end in ViewDataBinding calls keyed by this layout's resource id,
 * which selects the generated subclass that fills the fields. The overloads without a component
 * use DataBindingUtil's default.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

/**
 * Views of activity_edit_bio: the toolbar, the bio field with its counter and the save button.
 */
public abstract class ActivityEditBioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CardView cardFunc;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical order of field name, which the subclass's casts must follow.
   * _localFieldCount goes unchanged to the base class.
   */
  public ActivityEditBioBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatButton btnConfirm, CardView cardFunc,
      EditText etBio, ImageView ivBack, FrameLayout toolbar, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardFunc = cardFunc;
    this.etBio = etBio;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so inflation goes through the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityEditBioBinding>inflateInternal(inflater, R.layout.activity_edit_bio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout parameters are not applied and it stays
    // detached.
    return ViewDataBinding.<ActivityEditBioBinding>inflateInternal(inflater, R.layout.activity_edit_bio, null, false, component);
  }

  public static ActivityEditBioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBioBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_edit_bio and casts the base result to this
    // type.
    return (ActivityEditBioBinding)bind(component, view, R.layout.activity_edit_bio);
  }
}
