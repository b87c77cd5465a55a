/*
 * Binds the completed-order discounts row, a LinearLayout root holding price, title and
 * voucher-code text views. bind resolves the three ids in that order and either returns an
 * instance holding all of them or throws naming the first missing id. Both inflate overloads
 * create the row and delegate to bind, so the fields are never null.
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

public final class OrderCompletedDetailDiscountsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView orderDetailDiscountsPrice;

  @NonNull
  public final TypefaceTextView orderDetailDiscountsTitle;

  @NonNull
  public final TypefaceTextView orderDetailDiscountsVoucherCode;

  private OrderCompletedDetailDiscountsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView orderDetailDiscountsPrice,
      @NonNull TypefaceTextView orderDetailDiscountsTitle,
      @NonNull TypefaceTextView orderDetailDiscountsVoucherCode) {
    this.rootView = rootView;
    this.orderDetailDiscountsPrice = orderDetailDiscountsPrice;
    this.orderDetailDiscountsTitle = orderDetailDiscountsTitle;
    this.orderDetailDiscountsVoucherCode = orderDetailDiscountsVoucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompletedDetailDiscountsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompletedDetailDiscountsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view the row's own root so
    // bind searches it, and attaching is a separate step.
    View root = inflater.inflate(R.layout.order_completed_detail_discounts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompletedDetailDiscountsRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    missingId: {
      // Lookups run price, title, voucher code; the first failure ends the search, so later views
      // are not checked at all.
      id = R.id.order_detail_discounts_price;
      TypefaceTextView orderDetailDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.order_detail_discounts_title;
      TypefaceTextView orderDetailDiscountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDiscountsTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_discounts_voucher_code;
      // The assignment checks the found view's class, so a view of another type under this id
      // throws ClassCastException instead of reaching the null check.
      TypefaceTextView orderDetailDiscountsVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDiscountsVoucherCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the row's root is not a LinearLayout.
      return new OrderCompletedDetailDiscountsRowBinding((LinearLayout) rootView,
          orderDetailDiscountsPrice, orderDetailDiscountsTitle, orderDetailDiscountsVoucherCode);
    }
    // For example, a row with price and title but no voucher-code view gets here with id equal to
    // R.id.order_detail_discounts_voucher_code, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
