package com.obdalio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.order.R;
import com.obdalio.order.validator.unavailableproducts.UnavailableProductItemViewModel;

/**
 * Holds the views of one unavailable-product row and its view model. The Impl subclass supplies
 * the instances and the binding logic.
 */
public abstract class ItemUnavailableProductBinding extends ViewDataBinding {
  public final TextView ivProductName;

  public final ImageView ivQuantity;

  public final View vDivider;

  /**
   * Written only by setViewModel. It stays null until set.
   */
  @Bindable
  protected UnavailableProductItemViewModel mViewModel;

  protected ItemUnavailableProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivProductName, ImageView ivQuantity, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductName = ivProductName;
    this.ivQuantity = ivQuantity;
    this.vDivider = vDivider;
  }

  /**
   * Accepts null. The row then shows no name or quantity text, and the quantity text size is 0.
   */
  public abstract void setViewModel(@Nullable UnavailableProductItemViewModel viewModel);

  @Nullable
  public UnavailableProductItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate,
   * as they do for list rows inflated into a parent.
   */
  @NonNull
  public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnavailableProductBinding>inflateInternal(inflater, R.layout.item_unavailable_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the view.
    return ViewDataBinding.<ItemUnavailableProductBinding>inflateInternal(inflater, R.layout.item_unavailable_product, null, false, component);
  }

  @NonNull
  public static ItemUnavailableProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnavailableProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must name item_unavailable_product, otherwise the mapper throws.
    return (ItemUnavailableProductBinding)bind(component, view, R.layout.item_unavailable_product);
  }
}
