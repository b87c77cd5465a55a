/*
 * Declares the MaterialButton of an order-details action row and its OrderButtonViewModel, with
 * static inflate and bind helpers for item_order_button. The subclass supplies setViewModel and
 * the binding logic.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.orders.R;

/**
 * Base binding for item_order_button, one action button of the order details.
 */
public abstract class ItemOrderButtonBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set only through setViewModel in the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.obdalio.feature.orders.details.sections.button.OrderButtonViewModel mViewModel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnOrder;

  /**
   * The subclass passes in btnOrder once its views are mapped.
   */
  protected ItemOrderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.button.MaterialButton btnOrder
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.button.OrderButtonViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.button.OrderButtonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the button row is added to
   * root.
   */
  @NonNull
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderButtonBinding>inflateInternal(inflater, R.layout.item_order_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns an unattached row.
   */
  @NonNull
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderButtonBinding>inflateInternal(inflater, R.layout.item_order_button, null, false, component);
  }

  /**
   * Binds a view already inflated from item_order_button rather than inflating a new one.
   */
  @NonNull
  public static ItemOrderButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ItemOrderButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderButtonBinding)bind(component, view, R.layout.item_order_button);
  }
}
