/*
 * Declares the typed holder for the listitem_select_open_order layout: an open-order button and a
 * clock image, plus the bound SelectOrderViewModel. All inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id and cast the result to this type.
 * setViewModel is abstract so the subclass can mark its dirty state and schedule a rebind.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.SelectOrderViewModel;

public abstract class ListitemSelectOpenOrderBinding extends ViewDataBinding {
  /**
   * The subclass binds data and a click listener to btnOpenOrder only; the clock image carries no
   * binding.
   */
  @NonNull
  public final MaterialButton btnOpenOrder;

  @NonNull
  public final ImageView ivOpenOrderClock;

  /**
   * Written by the subclass's setViewModel and may be null.
   */
  @Bindable
  protected SelectOrderViewModel mViewModel;

  protected ListitemSelectOpenOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOpenOrder, ImageView ivOpenOrderClock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenOrder = btnOpenOrder;
    this.ivOpenOrderClock = ivOpenOrderClock;
  }

  public abstract void setViewModel(@Nullable SelectOrderViewModel viewModel);

  @Nullable
  public SelectOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component form; attachToParent controls whether the root is added to parent at once.
   */
  @NonNull
  public static ListitemSelectOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemSelectOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListitemSelectOpenOrderBinding>inflateInternal(inflater, R.layout.listitem_select_open_order, parent, attachToParent, component);
  }

  @NonNull
  public static ListitemSelectOpenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root is inflated detached and gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static ListitemSelectOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemSelectOpenOrderBinding>inflateInternal(inflater, R.layout.listitem_select_open_order, null, false, component);
  }

  /**
   * Resolves the binding for an already inflated view of this layout using the default component.
   */
  public static ListitemSelectOpenOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemSelectOpenOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemSelectOpenOrderBinding)bind(component, view, R.layout.listitem_select_open_order);
  }
}
