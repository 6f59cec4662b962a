/*
 * Declares the typed entry points for the R.layout.activity_message binding. The bind and inflate
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call ViewDataBinding to inflate or bind that single layout and cast
 * the result. The layout exposes no named views, only a viewModel variable whose type is
 * MessageActivity.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;
import com.garritia.gartelin.ui.message.MessageActivity;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  public static ActivityMessageBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attachToRoot, so the root view comes back unattached and its
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, root,
        attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, null,
        false, component);
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast holds only when root was inflated from activity_message, since that layout id picks
    // the binding class.
    return (ActivityMessageBinding) ViewDataBinding.bind(component, root, R.layout.activity_message);
  }

  @Nullable
  public MessageActivity getViewModel() {
    // Null until setViewModel stores a MessageActivity.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MessageActivity viewModel);

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected MessageActivity mViewModel;
}
