/*
 * Holds direct references to the five views of the layout_scroller layout and declares no bindable
 * variables. The views are the scroller frame with its background and indicator images, and the
 * bubble frame with its text. Construction stores the views passed in by a subclass. The static
 * factories inflate or bind layout_scroller, and the overloads without a component take
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.gartelin.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelin.library_base.R;

public abstract class LayoutScrollerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScrollerBg;
  @NonNull
  public final ImageView ivScrollerIndicator;
  @NonNull
  public final TextView tvBubble;
  @NonNull
  public final FrameLayout viewBubble;
  @NonNull
  public final FrameLayout viewScroller;
  /**
   * The parameter order must match what LayoutScrollerBindingImpl passes. Two pairs share a type,
   * so swapping either pair would still compile and would wire the wrong views.
   */
  public LayoutScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScrollerBg, ImageView ivScrollerIndicator, TextView tvBubble,
      FrameLayout viewBubble, FrameLayout viewScroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScrollerBg = ivScrollerBg;
    this.ivScrollerIndicator = ivScrollerIndicator;
    this.tvBubble = tvBubble;
    this.viewBubble = viewBubble;
    this.viewScroller = viewScroller;
  }

  @NonNull
  public static LayoutScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false leaves the returned root view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutScrollerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScrollerBinding>inflateInternal(inflater, R.layout.layout_scroller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScrollerBinding>inflateInternal(inflater, R.layout.layout_scroller, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutScrollerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding for the view by layout id, and the result is cast
    // to this type.
    return (LayoutScrollerBinding)ViewDataBinding.bind(component, view, R.layout.layout_scroller);
  }
}
