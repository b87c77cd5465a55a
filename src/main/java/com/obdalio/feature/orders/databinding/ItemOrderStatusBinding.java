/*
 * Abstract binding type for the order status item layout, exposing a status TextView and a status
 * icon, with a bindable status view model. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate
 * item_order_status through ViewDataBinding.inflateInternal. bind wraps a view that is already
 * inflated from that layout. A subclass supplies both views through the constructor and implements
 * setViewModel.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.orders.R;

public abstract class ItemOrderStatusBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.orders.details.sections.status.OrderStatusViewModel mViewModel;

  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView orderStatus;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView statusIcon;

  /**
   * The views arrive already found in the inflated layout. This constructor only stores them,
   * after the base class records the root and the local field count.
   */
  protected ItemOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView orderStatus, androidx.appcompat.widget.AppCompatImageView statusIcon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderStatus = orderStatus;
    this.statusIcon = statusIcon;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.status.OrderStatusViewModel ViewModel);

  public com.obdalio.feature.orders.details.sections.status.OrderStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot decides whether the inflated status row is added to root or only takes its
      // layout parameters.
      return androidx.databinding.ViewDataBinding.<ItemOrderStatusBinding>inflateInternal(inflater, R.layout.item_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached row.
    return androidx.databinding.ViewDataBinding.<ItemOrderStatusBinding>inflateInternal(inflater, R.layout.item_order_status, null, false, component);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_order_status.
    return (ItemOrderStatusBinding)bind(component, view, R.layout.item_order_status);
  }
}
