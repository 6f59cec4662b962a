/*
 * Declares the data-binding class for list_item_star, holding eight child views and a bindable
 * Article. Unlike the view bindings above, it extends ViewDataBinding and never looks views up
 * itself. Instances come from ViewDataBinding's inflateInternal or bind helpers keyed by
 * R.layout.list_item_star, which are cast to this type. setArticle is abstract, while getArticle
 * just returns mArticle.
 */
package com.garritia.gartelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritia.gartelin.R;
import com.garritia.gartelin.data.bean.Article;

public abstract class ListItemStarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected Article mArticle;

  public ListItemStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivCollect, ImageView ivProject, TextView tvAuthor,
      TextView tvContent, TextView tvDate, TextView tvTitle, TextView tvType) {
    // The eight views are stored as given, not looked up, so the caller of this constructor must
    // supply them already resolved from the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivCollect = ivCollect;
    this.ivProject = ivProject;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static ListItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Both non-deprecated overloads fill in DataBindingUtil's default component, so callers never
    // pass one. This one goes through the deprecated overload that inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings above, attaching is left to inflateInternal through attachToRoot
    // instead of an explicit addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_star, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_star, null, false, component);
  }

  public static ListItemStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemStarBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the static bind(Object, View, int) inherited from ViewDataBinding. The cast
    // assumes the binding it returns for list_item_star is an instance of this class.
    return (ListItemStarBinding)bind(component, view, R.layout.list_item_star);
  }
}
