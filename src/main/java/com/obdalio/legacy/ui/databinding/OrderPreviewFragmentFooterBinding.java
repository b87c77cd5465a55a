/*
 * Binds the order_preview_fragment_footer layout: voucher entry controls (an open button, an add
 * button, an input field and their containers), a voucher list with a divider, and a price view.
 * bind resolves eight ids in the order the fields are declared, storing each under its concrete
 * type, and throws naming the first absent one. The inflate overloads only create the tree and
 * delegate to bind.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationStateEditText;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPricesView;
import com.obdalio.legacy.ui.R;

public final class OrderPreviewFragmentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton orderAddVoucherCodeButton;

  @NonNull
  public final LinearLayout orderAddVoucherContainer;

  /**
   * Resolved through the generic findChildViewById, so the type check happens at the assignment in
   * bind: a view with this id of another class raises a ClassCastException there instead of the
   * missing-view error.
   */
  @NonNull
  public final JumboValidationStateEditText orderAddVoucherInput;

  @NonNull
  public final TypefaceButton orderOpenVoucherCodeButton;

  @NonNull
  public final OrderPricesView orderPriceInfoView;

  @NonNull
  public final LinearLayout orderVoucherListContainer;

  /**
   * Held as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View orderVoucherListDivider;

  @NonNull
  public final LinearLayout voucherInputWrapper;

  private OrderPreviewFragmentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton orderAddVoucherCodeButton,
      @NonNull LinearLayout orderAddVoucherContainer,
      @NonNull JumboValidationStateEditText orderAddVoucherInput,
      @NonNull TypefaceButton orderOpenVoucherCodeButton, @NonNull OrderPricesView orderPriceInfoView,
      @NonNull LinearLayout orderVoucherListContainer, @NonNull View orderVoucherListDivider,
      @NonNull LinearLayout voucherInputWrapper) {
    this.rootView = rootView;
    this.orderAddVoucherCodeButton = orderAddVoucherCodeButton;
    this.orderAddVoucherContainer = orderAddVoucherContainer;
    this.orderAddVoucherInput = orderAddVoucherInput;
    this.orderOpenVoucherCodeButton = orderOpenVoucherCodeButton;
    this.orderPriceInfoView = orderPriceInfoView;
    this.orderVoucherListContainer = orderVoucherListContainer;
    this.orderVoucherListDivider = orderVoucherListDivider;
    this.voucherInputWrapper = voucherInputWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPreviewFragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; nothing is added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPreviewFragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as a source of layout params here; attachToParent true then adds the
    // root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.order_preview_fragment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPreviewFragmentFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Example: if only voucher_input_wrapper is absent, the first seven lookups pass, id ends as
      // R.id.voucher_input_wrapper, and that is the name reported.
      id = R.id.order_add_voucher_code_button;
      TypefaceButton orderAddVoucherCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderAddVoucherCodeButton == null) {
        break missingId;
      }

      id = R.id.order_add_voucher_container;
      LinearLayout orderAddVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAddVoucherContainer == null) {
        break missingId;
      }

      id = R.id.order_add_voucher_input;
      JumboValidationStateEditText orderAddVoucherInput = ViewBindings.findChildViewById(rootView, id);
      if (orderAddVoucherInput == null) {
        break missingId;
      }

      id = R.id.order_open_voucher_code_button;
      TypefaceButton orderOpenVoucherCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderOpenVoucherCodeButton == null) {
        break missingId;
      }

      id = R.id.order_price_info_view;
      OrderPricesView orderPriceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInfoView == null) {
        break missingId;
      }

      id = R.id.order_voucher_list_container;
      LinearLayout orderVoucherListContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderVoucherListContainer == null) {
        break missingId;
      }

      id = R.id.order_voucher_list_divider;
      // No narrower type is expected for the divider, so this lookup checks only that the id
      // exists.
      View orderVoucherListDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderVoucherListDivider == null) {
        break missingId;
      }

      id = R.id.voucher_input_wrapper;
      LinearLayout voucherInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (voucherInputWrapper == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned non-null; the root cast to LinearLayout
      // happens here, after the lookups.
      return new OrderPreviewFragmentFooterBinding((LinearLayout) rootView,
          orderAddVoucherCodeButton, orderAddVoucherContainer, orderAddVoucherInput,
          orderOpenVoucherCodeButton, orderPriceInfoView, orderVoucherListContainer,
          orderVoucherListDivider, voucherInputWrapper);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
