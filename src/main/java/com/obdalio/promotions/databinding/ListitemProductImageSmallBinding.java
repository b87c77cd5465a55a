/*
 * Base of the binding for the small product image list item. It holds the ImageView ivProduct and
 * the bindable ProductImageListItemViewModel, and it leaves setViewModel to the implementation.
 * Every static inflate and bind overload resolves to the listitem_product_image_small layout. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;

public abstract class ListitemProductImageSmallBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivProduct;

  @Bindable
  protected com.obdalio.promotions.completion.ProductImageListItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the implementation tracks.
   */
  protected ListitemProductImageSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
  }

  public abstract void setViewModel(@Nullable com.obdalio.promotions.completion.ProductImageListItemViewModel viewModel);

  @Nullable
  public com.obdalio.promotions.completion.ProductImageListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemProductImageSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductImageSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemProductImageSmallBinding>inflateInternal(inflater, R.layout.listitem_product_image_small, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemProductImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductImageSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<ListitemProductImageSmallBinding>inflateInternal(inflater, R.layout.listitem_product_image_small, null, false, component);
  }

  @NonNull
  public static ListitemProductImageSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemProductImageSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from listitem_product_image_small, whose layout id is
    // used for the lookup.
    return (ListitemProductImageSmallBinding)bind(component, view, R.layout.listitem_product_image_small);
  }
}
