/*
 * Declares the binding type for the item_import_basket layout: two view references, a bindable
 * view model slot and static factories. Every inflate overload ends in ViewDataBinding's
 * inflateInternal with R.layout.item_import_basket, and every bind overload ends in
 * ViewDataBinding's bind with that layout. Overloads without a component pass DataBindingUtil's
 * default one. The abstract setViewModel is filled in by the generated implementation, which turns
 * the view model into view state.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.R;

/**
 * One product image in the basket import dialog, or the "more" marker after the last shown image.
 */
public abstract class ItemImportBasketBinding extends ViewDataBinding {
  /**
   * Shown for a product entry and hidden for the more marker; the implementation switches its
   * visibility.
   */
  @NonNull
  public final android.widget.ImageView ivProduct;

  @NonNull
  public final android.widget.TextView tvMore;

  /**
   * Written only by setViewModel in the implementation and read back by getViewModel; null until a
   * view model is set.
   */
  @Bindable
  protected com.obdalio.feature.basket.basket.importdialog.BasketImportListItemViewModel mViewModel;

  protected ItemImportBasketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivProduct, android.widget.TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.tvMore = tvMore;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.basket.basket.importdialog.BasketImportListItemViewModel viewModel);

  @Nullable
  public com.obdalio.feature.basket.basket.importdialog.BasketImportListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemImportBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImportBasketBinding>inflateInternal(inflater, R.layout.item_import_basket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImportBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached, and the root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ItemImportBasketBinding>inflateInternal(inflater, R.layout.item_import_basket, null, false, component);
  }

  public static ItemImportBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_import_basket; the cast holds only for that layout.
    return (ItemImportBasketBinding)bind(component, view, R.layout.item_import_basket);
  }
}
