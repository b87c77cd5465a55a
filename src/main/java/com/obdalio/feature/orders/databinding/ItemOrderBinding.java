/*
 * Declares the views of one order row and the order item view model they show, plus static inflate
 * and bind helpers that return a concrete binding for item_order. Subclasses supply setViewModel
 * and the binding logic.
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
 * Base binding for item_order, one order row of the order overview.
 */
public abstract class ItemOrderBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written only through setViewModel in the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.obdalio.feature.orders.overview.OrderItemViewModel mViewModel;

  @NonNull
  public final android.widget.ImageView ivOrderIcon;
  @NonNull
  public final android.widget.TextView tvOrderStatus;
  @NonNull
  public final android.widget.TextView tvOrderDeliveryTime;
  @NonNull
  public final android.widget.TextView tvOrderAmount;
  @NonNull
  public final android.widget.TextView tvCutoffTime;

  /**
   * Each view argument comes from the slot array the subclass built for item_order, and the local
   * field count gives the number of observed fields the subclass tracks.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivOrderIcon
      , android.widget.TextView tvOrderStatus
      , android.widget.TextView tvOrderDeliveryTime
      , android.widget.TextView tvOrderAmount
      , android.widget.TextView tvCutoffTime
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderIcon = ivOrderIcon;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderDeliveryTime = tvOrderDeliveryTime;
    this.tvOrderAmount = tvOrderAmount;
    this.tvCutoffTime = tvCutoffTime;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.overview.OrderItemViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.overview.OrderItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root, as
   * with LayoutInflater.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the row is returned on its own.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  /**
   * Binds a view already inflated from item_order instead of inflating a new one.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
