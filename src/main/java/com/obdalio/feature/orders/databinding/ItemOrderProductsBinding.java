/*
 * Declares the views of the order products row (chevron, product count, title and order type icon)
 * and holds its ProductsListItemViewModel. A subclass implements setViewModel and updates those
 * views. Callers obtain instances through the static inflate and bind factories, and each of these
 * ends in ViewDataBinding using the item_order_products layout ID.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.details.sections.products.ProductsListItemViewModel;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;

public abstract class ItemOrderProductsBinding extends ViewDataBinding {
  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final TextView orderProductCount;

  @NonNull
  public final TextView orderProductsTitle;

  @NonNull
  public final ImageView orderTypeIcon;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a model is
   * bound.
   */
  @Bindable
  protected ProductsListItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view field is assigned once here.
   */
  protected ItemOrderProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsibleChevron ivChevron, TextView orderProductCount, TextView orderProductsTitle,
      ImageView orderTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevron = ivChevron;
    this.orderProductCount = orderProductCount;
    this.orderProductsTitle = orderProductsTitle;
    this.orderTypeIcon = orderTypeIcon;
  }

  public abstract void setViewModel(@Nullable ProductsListItemViewModel viewModel);

  @Nullable
  public ProductsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, receives the inflated
    // row as a child.
    return ViewDataBinding.<ItemOrderProductsBinding>inflateInternal(inflater, R.layout.item_order_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the row to a
    // container.
    return ViewDataBinding.<ItemOrderProductsBinding>inflateInternal(inflater, R.layout.item_order_products, null, false, component);
  }

  public static ItemOrderProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view by the item_order_products layout ID
    // and casts it to this type.
    return (ItemOrderProductsBinding)bind(component, view, R.layout.item_order_products);
  }
}
