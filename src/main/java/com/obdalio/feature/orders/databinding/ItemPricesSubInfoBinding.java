/*
 * Declares the abstract binding for a sub-price line: a title and a price text view, a bindable
 * PriceSubInfoViewModel field, and static factories that inflate item_prices_sub_info or bind an
 * existing root view. Subclasses implement setViewModel and store into mViewModel, which
 * getViewModel returns. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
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
import com.obdalio.feature.orders.details.sections.prices.PriceSubInfoViewModel;

public abstract class ItemPricesSubInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PriceSubInfoViewModel mViewModel;

  /**
   * Both views are stored once in final fields; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ItemPricesSubInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PriceSubInfoViewModel viewModel);

  @Nullable
  public PriceSubInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPricesSubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPricesSubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPricesSubInfoBinding>inflateInternal(inflater, R.layout.item_prices_sub_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPricesSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPricesSubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view is returned detached.
    return ViewDataBinding.<ItemPricesSubInfoBinding>inflateInternal(inflater, R.layout.item_prices_sub_info, null, false, component);
  }

  public static ItemPricesSubInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPricesSubInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_prices_sub_info layout, because the base bind
    // resolves the binding by that layout id.
    return (ItemPricesSubInfoBinding)bind(component, view, R.layout.item_prices_sub_info);
  }
}
