/*
 * Abstract binding type for the replaced-products item layout, holding the bindable view model and
 * the static ways to create a binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate
 * item_order_replaced_products through ViewDataBinding.inflateInternal. bind wraps a view that is
 * already inflated from that layout. The type exposes no view fields, so callers reach the layout
 * only through the view model.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.orders.R;

public abstract class ItemOrderReplacedProductsBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.orders.details.sections.products.ReplacementOrderProductViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The implementation
   * passes 0.
   */
  protected ItemOrderReplacedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);}

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.products.ReplacementOrderProductViewModel ViewModel);

  public com.obdalio.feature.orders.details.sections.products.ReplacementOrderProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderReplacedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReplacedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot decides whether the inflated layout is added to root or only takes its layout
      // parameters.
      return androidx.databinding.ViewDataBinding.<ItemOrderReplacedProductsBinding>inflateInternal(inflater, R.layout.item_order_replaced_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderReplacedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReplacedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return androidx.databinding.ViewDataBinding.<ItemOrderReplacedProductsBinding>inflateInternal(inflater, R.layout.item_order_replaced_products, null, false, component);
  }

  @NonNull
  public static ItemOrderReplacedProductsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReplacedProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_order_replaced_products.
    return (ItemOrderReplacedProductsBinding)bind(component, view, R.layout.item_order_replaced_products);
  }
}
