/*
 * Exposes the views of a grocery list product row (check box, product image, availability,
 * description and quantity texts) together with a nullable GroceryProductCellViewModel. All static
 * inflate and bind variants go through the data binding library with the
 * listitem_grocery_list_product layout. They use the default binding component unless one is
 * passed in. The subclass fills these fields, implements setViewModel and keeps the row's check
 * state, texts, image and click handling in step with the view model.
 */
package com.obdalio.feature.basket.databinding;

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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.GroceryProductCellViewModel;

public abstract class ListitemGroceryListProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQuantity;

  @Bindable
  protected GroceryProductCellViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass tracks. It passes through
   * unchanged to ViewDataBinding.
   */
  protected ListitemGroceryListProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkbox, ImageView ivProduct, TextView tvAvailability,
      TextView tvDescription, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivProduct = ivProduct;
    this.tvAvailability = tvAvailability;
    this.tvDescription = tvDescription;
    this.tvQuantity = tvQuantity;
  }

  /**
   * Implemented by the subclass, which also marks the view model dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GroceryProductCellViewModel viewModel);

  @Nullable
  public GroceryProductCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemGroceryListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: attachToRoot true adds the row to root, false only uses root
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated row to this binding type.
    return ViewDataBinding.<ListitemGroceryListProductBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemGroceryListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is created detached.
    return ViewDataBinding.<ListitemGroceryListProductBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_product, null, false, component);
  }

  public static ListitemGroceryListProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemGroceryListProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists and casts the binding for this layout to this type.
    return (ListitemGroceryListProductBinding)bind(component, view, R.layout.listitem_grocery_list_product);
  }
}
