/*
 * Binds the order_details_product_row layout, a LinearLayout root, to five typed child views: a
 * product name, an amount, an original price, and a discount price inside its wrapper. inflate
 * builds one row and calls bind. bind finds each view beneath the root and throws a
 * NullPointerException naming the first missing ID. Each call to inflate creates a new,
 * independent binding with its own root.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class OrderDetailsProductRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lies beneath the discount wrapper in the layout tree, but is still found directly from the
   * root, because findChildViewById searches the root's whole subtree through each child.
   */
  @NonNull
  public final TypefaceTextView orderDetailsBestPriceDiscountPrice;

  /**
   * Bound as well as the price inside it, so a caller can show or hide the wrapper as a whole or
   * change the price text alone.
   */
  @NonNull
  public final LinearLayout orderDetailsBestPriceDiscountWrapper;

  @NonNull
  public final TypefaceTextView orderDetailsProductAmount;

  @NonNull
  public final TypefaceTextView orderDetailsProductName;

  @NonNull
  public final TypefaceTextView orderDetailsProductOriginalPrice;

  /**
   * Only bind calls this, so each stored reference is already known to be non-null.
   */
  private OrderDetailsProductRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView orderDetailsBestPriceDiscountPrice,
      @NonNull LinearLayout orderDetailsBestPriceDiscountWrapper,
      @NonNull TypefaceTextView orderDetailsProductAmount,
      @NonNull TypefaceTextView orderDetailsProductName,
      @NonNull TypefaceTextView orderDetailsProductOriginalPrice) {
    this.rootView = rootView;
    this.orderDetailsBestPriceDiscountPrice = orderDetailsBestPriceDiscountPrice;
    this.orderDetailsBestPriceDiscountWrapper = orderDetailsBestPriceDiscountWrapper;
    this.orderDetailsProductAmount = orderDetailsProductAmount;
    this.orderDetailsProductName = orderDetailsProductName;
    this.orderDetailsProductOriginalPrice = orderDetailsProductOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the row's layout_ attributes can be resolved; attachToRoot
    // stays false so that the row, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.order_details_product_row, parent, false);
    // With attachToParent true, the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsProductRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. Example: a row with order_details_best_price_discount_price
    // and the wrapper but no order_details_product_amount leaves id at the amount ID, and the name
    // and original-price lookups are skipped.
    missingId: {
      id = R.id.order_details_best_price_discount_price;
      // The result is cast to TypefaceTextView on assignment, so a view of another class with this
      // ID throws ClassCastException rather than being reported as missing.
      TypefaceTextView orderDetailsBestPriceDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBestPriceDiscountPrice == null) {
        break missingId;
      }

      id = R.id.order_details_best_price_discount_wrapper;
      LinearLayout orderDetailsBestPriceDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBestPriceDiscountWrapper == null) {
        break missingId;
      }

      id = R.id.order_details_product_amount;
      TypefaceTextView orderDetailsProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProductAmount == null) {
        break missingId;
      }

      id = R.id.order_details_product_name;
      TypefaceTextView orderDetailsProductName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProductName == null) {
        break missingId;
      }

      id = R.id.order_details_product_original_price;
      TypefaceTextView orderDetailsProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProductOriginalPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires a LinearLayout root, and
      // any other root type throws ClassCastException here.
      return new OrderDetailsProductRowBinding((LinearLayout) rootView,
          orderDetailsBestPriceDiscountPrice, orderDetailsBestPriceDiscountWrapper,
          orderDetailsProductAmount, orderDetailsProductName, orderDetailsProductOriginalPrice);
    }
    // Converts the ID left in id to its package:id/entry name, so the exception names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
