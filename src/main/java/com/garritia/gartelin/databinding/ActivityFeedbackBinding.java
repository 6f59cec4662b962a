/*
 * Gives typed access to the four ID'd views of the activity_feedback layout: a toolbar
 * FrameLayout, a back ImageView, a title TextView and a CardView. The class also has factories
 * that inflate or bind that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which call
 * into ViewDataBinding with R.layout.activity_feedback.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFunc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are positional; ActivityFeedbackBindingImpl passes them from slots 4, 2, 1 and 3 in
   * that order.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFunc, ImageView ivBack, FrameLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFunc = cardFunc;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_feedback under the given root; whether the tree is attached follows
    // attachToRoot.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give an unattached view tree.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view, then casts it to this layout's type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
