/*
 * Defines the binding type for R.layout.activity_report, a layout with no binding variables, so
 * only views are exposed. The static bind and inflate overloads use the default component unless
 * one is given and delegate to ViewDataBinding. The constructor copies 25 views into public final
 * fields. For each N from 1 to 5, checkboxN and checkboxNLayout arrive as separate arguments, so a
 * subclass must pass each check box right before its RelativeLayout, in the declared order.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  public static ActivityReportBinding bind(@NonNull View root) {
    // Binds a view that is already inflated instead of inflating a new one; root must come from
    // activity_report.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies LayoutParams for the inflated root view; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root,
        attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false,
        component);
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast holds only when root's layout maps to this binding class.
    return (ActivityReportBinding) ViewDataBinding.bind(component, root, R.layout.activity_report);
  }

  /**
   * A subclass calls this with views cast from an array. Parameters are matched by position, and
   * nine of them are TextView, so swapping two of these would still compile and run but put the
   * wrong view in each field.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, CardView cardFunc, AppCompatCheckBox checkbox1,
      RelativeLayout checkbox1Layout, AppCompatCheckBox checkbox2, RelativeLayout checkbox2Layout,
      AppCompatCheckBox checkbox3, RelativeLayout checkbox3Layout, AppCompatCheckBox checkbox4,
      RelativeLayout checkbox4Layout, AppCompatCheckBox checkbox5, RelativeLayout checkbox5Layout,
      TextView descLayout, CardView edit, EditText etBio, ImageView ivBack, TextView otherReason,
      TextView reportDes, FrameLayout toolbar, TextView tvCheckUpdate, TextView tvCount,
      TextView tvPrivacy, TextView tvTitle, TextView tvUserAgreement, TextView tvVersion) {
    // Every field is assigned only here, which lets all 25 be final; callers cannot replace a view
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardFunc = cardFunc;
    this.checkbox1 = checkbox1;
    this.checkbox1Layout = checkbox1Layout;
    this.checkbox2 = checkbox2;
    this.checkbox2Layout = checkbox2Layout;
    this.checkbox3 = checkbox3;
    this.checkbox3Layout = checkbox3Layout;
    this.checkbox4 = checkbox4;
    this.checkbox4Layout = checkbox4Layout;
    this.checkbox5 = checkbox5;
    this.checkbox5Layout = checkbox5Layout;
    this.descLayout = descLayout;
    this.edit = edit;
    this.etBio = etBio;
    this.ivBack = ivBack;
    this.otherReason = otherReason;
    this.reportDes = reportDes;
    this.toolbar = toolbar;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCount = tvCount;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CardView cardFunc;

  @NonNull
  public final AppCompatCheckBox checkbox1;

  /**
   * Passed as the argument right after checkbox1; all five check box and layout pairs keep this
   * order.
   */
  @NonNull
  public final RelativeLayout checkbox1Layout;

  @NonNull
  public final AppCompatCheckBox checkbox2;

  @NonNull
  public final RelativeLayout checkbox2Layout;

  @NonNull
  public final AppCompatCheckBox checkbox3;

  @NonNull
  public final RelativeLayout checkbox3Layout;

  @NonNull
  public final AppCompatCheckBox checkbox4;

  @NonNull
  public final RelativeLayout checkbox4Layout;

  @NonNull
  public final AppCompatCheckBox checkbox5;

  @NonNull
  public final RelativeLayout checkbox5Layout;

  @NonNull
  public final TextView descLayout;

  @NonNull
  public final CardView edit;

  /**
   * The only EditText among the fields.
   */
  @NonNull
  public final EditText etBio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView otherReason;

  @NonNull
  public final TextView reportDes;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;
}
