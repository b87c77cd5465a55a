/*
 * Abstract binding type for the order section header layout, exposing its title TextView and the
 * bindable header view model. The inflate overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads inflate
 * item_order_section_header through ViewDataBinding.inflateInternal. bind wraps a view that is
 * already inflated from that layout. The subclass supplies the title view through the constructor
 * and sets the text when it binds.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.orders.R;

public abstract class ItemOrderSectionHeaderBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel mViewModel;

  /**
   * Set once in the constructor. The implementation writes the header text into it.
   */
  @NonNull
  public final android.widget.TextView orderSectionTitle;

  /**
   * The implementation passes 0 local fields and the TextView from slot 1 of its bindings array.
   */
  protected ItemOrderSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView orderSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderSectionTitle = orderSectionTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel ViewModel);

  public com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot decides whether the inflated header is added to root or only takes its layout
      // parameters.
      return androidx.databinding.ViewDataBinding.<ItemOrderSectionHeaderBinding>inflateInternal(inflater, R.layout.item_order_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached header.
    return androidx.databinding.ViewDataBinding.<ItemOrderSectionHeaderBinding>inflateInternal(inflater, R.layout.item_order_section_header, null, false, component);
  }

  @NonNull
  public static ItemOrderSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_order_section_header.
    return (ItemOrderSectionHeaderBinding)bind(component, view, R.layout.item_order_section_header);
  }
}
