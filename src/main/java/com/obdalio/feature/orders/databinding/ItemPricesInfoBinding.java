/*
 * Declares the abstract binding for a price line: three text views for discount, price and title,
 * a bindable PriceInfoViewModel field, and static factories that inflate item_prices_info or bind
 * an existing root view. Subclasses implement setViewModel and store into mViewModel, which
 * getViewModel returns. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones that take it.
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
import com.obdalio.feature.orders.details.sections.prices.PriceInfoViewModel;

public abstract class ItemPricesInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PriceInfoViewModel mViewModel;

  /**
   * The views are stored once in final fields; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ItemPricesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDiscount, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PriceInfoViewModel viewModel);

  @Nullable
  public PriceInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPricesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPricesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPricesInfoBinding>inflateInternal(inflater, R.layout.item_prices_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPricesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPricesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<ItemPricesInfoBinding>inflateInternal(inflater, R.layout.item_prices_info, null, false, component);
  }

  public static ItemPricesInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPricesInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_prices_info layout, since the lookup is by that
    // layout id.
    return (ItemPricesInfoBinding)bind(component, view, R.layout.item_prices_info);
  }
}
