/*
 * Declares the typed handle for the checkout button layout: five view fields fixed at construction
 * plus a bindable checkout view model. Every static inflate and bind method ends in the data
 * binding library's inflateInternal or bind with R.layout.layout_checkout_button. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Storing the model and refreshing
 * the views are left to a subclass through the abstract setViewModel. getViewModel only reads the
 * protected field that subclass writes.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel;
import com.obdalio.legacy.ui.R;

public abstract class LayoutCheckoutButtonBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flCheckoutButton;

  @NonNull
  public final LinearLayout slPopupPriceButtonLoading;

  @NonNull
  public final TypefaceTextView slPopupPriceButtonText;

  @NonNull
  public final TypefaceTextView tvCheckoutButton;

  /**
   * Written only by subclasses in setViewModel, and null until a model is set, which is what
   * getViewModel then returns.
   */
  @Bindable
  protected CheckoutActionViewModel mViewModel;

  protected LayoutCheckoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout flCheckoutButton, LinearLayout slPopupPriceButtonLoading,
      TypefaceTextView slPopupPriceButtonText, TypefaceTextView tvCheckoutButton) {
    // Hands the component, the root and the count of observed fields to ViewDataBinding before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.flCheckoutButton = flCheckoutButton;
    this.slPopupPriceButtonLoading = slPopupPriceButtonLoading;
    this.slPopupPriceButtonText = slPopupPriceButtonText;
    this.tvCheckoutButton = tvCheckoutButton;
  }

  /**
   * The Impl subclass stores the model in mViewModel, marks it dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable CheckoutActionViewModel viewModel);

  @Nullable
  public CheckoutActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckoutButtonBinding>inflateInternal(inflater, R.layout.layout_checkout_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the component registered as default on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a layout
    // itself.
    return ViewDataBinding.<LayoutCheckoutButtonBinding>inflateInternal(inflater, R.layout.layout_checkout_button, null, false, component);
  }

  public static LayoutCheckoutButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCheckoutButtonBinding)bind(component, view, R.layout.layout_checkout_button);
  }
}
