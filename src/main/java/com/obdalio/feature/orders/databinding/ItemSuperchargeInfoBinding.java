/*
 * Declares the binding type for the item_supercharge_info layout. It holds the title text view and
 * the bindable view model, and its static factories inflate or bind that layout through
 * ViewDataBinding. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads that accept one explicitly. Subclasses supply
 * setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.details.sections.prices.SupPriceInfo;

public abstract class ItemSuperchargeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SupPriceInfo mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ItemSuperchargeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SupPriceInfo viewModel);

  @Nullable
  public SupPriceInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSuperchargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperchargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding the registered mapper builds for this layout id, typed as this
    // class.
    return ViewDataBinding.<ItemSuperchargeInfoBinding>inflateInternal(inflater, R.layout.item_supercharge_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuperchargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperchargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root comes back detached.
    return ViewDataBinding.<ItemSuperchargeInfoBinding>inflateInternal(inflater, R.layout.item_supercharge_info, null, false, component);
  }

  public static ItemSuperchargeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuperchargeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view was bound to a different layout.
    return (ItemSuperchargeInfoBinding)bind(component, view, R.layout.item_supercharge_info);
  }
}
