/*
 * Ties the payment-method disclaimer item layout to its two views and one view model. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Setting the model is left to a
 * subclass, and getViewModel only returns mViewModel, so it stays null until something writes that
 * field.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.DisclaimerView;
import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodViewModel;

/**
 * Binding for R.layout.item_order_payment_method_disclaimer. It exposes the root content layout and
 * the disclaimer view and holds one bindable PaymentMethodViewModel.
 */
public abstract class ItemOrderPaymentMethodDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DisclaimerView disclaimer;

  @Bindable
  protected PaymentMethodViewModel mViewModel;

  protected ItemOrderPaymentMethodDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, DisclaimerView disclaimer) {
    // The base class receives the root and the count of observed local fields before the two view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.disclaimer = disclaimer;
  }

  public abstract void setViewModel(@Nullable PaymentMethodViewModel viewModel);

  @Nullable
  public PaymentMethodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderPaymentMethodDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderPaymentMethodDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderPaymentMethodDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_payment_method_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderPaymentMethodDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderPaymentMethodDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and is not attached anywhere.
    return ViewDataBinding.<ItemOrderPaymentMethodDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_payment_method_disclaimer, null, false, component);
  }

  public static ItemOrderPaymentMethodDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderPaymentMethodDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_order_payment_method_disclaimer, the
    // layout id passed to bind.
    return (ItemOrderPaymentMethodDisclaimerBinding)bind(component, view, R.layout.item_order_payment_method_disclaimer);
  }
}
