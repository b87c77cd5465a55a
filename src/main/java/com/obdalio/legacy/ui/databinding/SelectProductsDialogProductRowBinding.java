/*
 * Abstract data-binding base for one product row in a product-selection dialog. It holds typed
 * references to the row's views, including a nested binding for an included layout, and the bound
 * CheckableProductListItem, which the generated subclass stores when setViewModel is called. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with the same layout
 * id, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.CheckableProductListItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.databinding.TagUnavailableReasonBinding;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

public abstract class SelectProductsDialogProductRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkableAreaView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final MaterialCheckBox productCheckbox;

  @NonNull
  public final MaterialTextView productQuantity;

  @NonNull
  public final StackedTagView stg;

  /**
   * This is a child binding for an included layout, not a view, so its views and variables are
   * reached through it.
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  @NonNull
  public final MaterialTextView txtTitle;

  @Bindable
  protected CheckableProductListItem mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it is passed through
   * to ViewDataBinding unchanged.
   */
  protected SelectProductsDialogProductRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkableAreaView, ImageView imgProduct,
      MaterialCheckBox productCheckbox, MaterialTextView productQuantity, StackedTagView stg,
      TagUnavailableReasonBinding tagUnavailableReason, MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkableAreaView = checkableAreaView;
    this.imgProduct = imgProduct;
    this.productCheckbox = productCheckbox;
    this.productQuantity = productQuantity;
    this.stg = stg;
    this.tagUnavailableReason = tagUnavailableReason;
    this.txtTitle = txtTitle;
  }

  /**
   * The implementation must store the item in mViewModel and schedule a rebind; the base class
   * only reads it back.
   */
  public abstract void setViewModel(@Nullable CheckableProductListItem viewModel);

  @Nullable
  public CheckableProductListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectProductsDialogProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectProductsDialogProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds the matching generated binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SelectProductsDialogProductRowBinding>inflateInternal(inflater, R.layout.select_products_dialog_product_row, root, attachToRoot, component);
  }

  @NonNull
  public static SelectProductsDialogProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectProductsDialogProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment.
    return ViewDataBinding.<SelectProductsDialogProductRowBinding>inflateInternal(inflater, R.layout.select_products_dialog_product_row, null, false, component);
  }

  public static SelectProductsDialogProductRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectProductsDialogProductRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout; bind is keyed on that layout
    // id.
    return (SelectProductsDialogProductRowBinding)bind(component, view, R.layout.select_products_dialog_product_row);
  }
}
