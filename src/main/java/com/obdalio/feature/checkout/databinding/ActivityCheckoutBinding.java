/*
 * Typed binding for the checkout host layout, pairing a CheckoutViewModel with the ProgressBar
 * that shows loading. The inflate and bind overloads all resolve to ViewDataBinding calls with
 * R.layout.activity_checkout. When no component is given, they fill in DataBindingUtil's default
 * one. ActivityCheckoutBindingImpl implements setViewModel and drives the bar's visibility from
 * the view model.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.checkout.R;

/**
 * Base binding for activity_checkout, the host of the checkout flow with its loading indicator.
 */
public abstract class ActivityCheckoutBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.checkout.CheckoutViewModel mViewModel;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * _localFieldCount is the number of observable values the subclass tracks;
   * ActivityCheckoutBindingImpl passes 1, for the loading LiveData.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ProgressBar progressBar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.checkout.CheckoutViewModel ViewModel);

  /**
   * Returns whatever setViewModel stored last, or null before the first call.
   */
  @Nullable
  public com.obdalio.feature.checkout.CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies layout params.
    return androidx.databinding.ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the existing view; the
    // result is cast to this base type.
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
