/*
 * Declares the abstract binding for an unavailable-product row. It holds seven view references
 * fixed at construction, a bindable view model field, and static factories that inflate
 * item_order_unavailable_product or bind an existing root view. Subclasses implement setViewModel
 * and store into mViewModel, so getViewModel returns what was last set. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel;

public abstract class ItemOrderUnavailableProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderProductToReplaceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored unchanged in final fields and never reassigned.
   */
  protected ItemOrderUnavailableProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProduct, ConstraintLayout productContainer,
      TextView tvContent, TextView tvPrice, TextView tvQuantity, TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.productContainer = productContainer;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable OrderProductToReplaceViewModel viewModel);

  @Nullable
  public OrderProductToReplaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true also adds the inflated view to root, while
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemOrderUnavailableProductBinding>inflateInternal(inflater, R.layout.item_order_unavailable_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderUnavailableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated without a parent and left detached.
    return ViewDataBinding.<ItemOrderUnavailableProductBinding>inflateInternal(inflater, R.layout.item_order_unavailable_product, null, false, component);
  }

  public static ItemOrderUnavailableProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderUnavailableProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_order_unavailable_product layout, because the
    // base bind looks up the binding for that layout id.
    return (ItemOrderUnavailableProductBinding)bind(component, view, R.layout.item_order_unavailable_product);
  }
}
