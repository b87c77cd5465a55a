/*
 * Declares the single description view of the disclaimer row and its BTWDisclaimerViewModel, with
 * static inflate and bind helpers tied to item_order_btw_disclaimer. The subclass provides
 * setViewModel and the binding logic.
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
 * Base binding for item_order_btw_disclaimer, the VAT disclaimer of business orders.
 */
public abstract class ItemOrderBtwDisclaimerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set only through setViewModel in the subclass; getViewModel returns it as is.
   */
  @Bindable
  protected com.obdalio.feature.orders.details.sections.disclaimer.btw.BTWDisclaimerViewModel mViewModel;

  @NonNull
  public final android.widget.TextView tvDescription;

  /**
   * The subclass hands in the text view after it has mapped its views.
   */
  protected ItemOrderBtwDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvDescription
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.disclaimer.btw.BTWDisclaimerViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.disclaimer.btw.BTWDisclaimerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated row is added to
   * root.
   */
  @NonNull
  public static ItemOrderBtwDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBtwDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderBtwDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_btw_disclaimer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is returned unattached.
   */
  @NonNull
  public static ItemOrderBtwDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBtwDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderBtwDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_btw_disclaimer, null, false, component);
  }

  /**
   * Binds an already inflated item_order_btw_disclaimer view instead of inflating a new one.
   */
  @NonNull
  public static ItemOrderBtwDisclaimerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that lets the caller choose the binding component.
   */
  @NonNull
  @Deprecated
  public static ItemOrderBtwDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderBtwDisclaimerBinding)bind(component, view, R.layout.item_order_btw_disclaimer);
  }
}
