/*
 * Exposes the cancel-disabled text view of item_order_disabled_cancel together with the
 * OrderDisabledCancelViewModel bound to it. The static inflate and bind methods produce the
 * concrete subclass through ViewDataBinding using this layout's id. When no component is given,
 * the default one is taken from DataBindingUtil. setViewModel then drives the view through the
 * subclass.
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
 * Base binding for item_order_disabled_cancel, the note that an order can no longer be cancelled, with a link to more information.
 */
public abstract class ItemOrderDisabledCancelBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.orders.details.sections.button.disabled.OrderDisabledCancelViewModel mViewModel;

  @NonNull
  public final android.widget.TextView tvDisabledCancel;

  /**
   * The subclass supplies the TextView it found by tag and passes 0 observed local fields.
   */
  protected ItemOrderDisabledCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvDisabledCancel
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisabledCancel = tvDisabledCancel;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.button.disabled.OrderDisabledCancelViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.button.disabled.OrderDisabledCancelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true the inflated view is added to root; otherwise root, which may be null,
   * only provides layout parameters.
   */
  @NonNull
  public static ItemOrderDisabledCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemOrderDisabledCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderDisabledCancelBinding>inflateInternal(inflater, R.layout.item_order_disabled_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDisabledCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDisabledCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderDisabledCancelBinding>inflateInternal(inflater, R.layout.item_order_disabled_cancel, null, false, component);
  }

  /**
   * Binds a view already inflated from item_order_disabled_cancel rather than inflating a new one.
   */
  @NonNull
  public static ItemOrderDisabledCancelBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDisabledCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderDisabledCancelBinding)bind(component, view, R.layout.item_order_disabled_cancel);
  }
}
