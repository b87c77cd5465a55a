/*
 * Binds the order_preview_fragment layout: a root LinearLayout with the order button, a scrollable
 * details list, refund and total rows, and an included header. bind checks eight ids in the order
 * the fields are declared; the header is found as a plain view and then bound through
 * OrderPreviewFragmentHeaderBinding.bind, so the header's own children are checked within the same
 * call. The first absent view ends binding with an exception naming its id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class OrderPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton orderButton;

  @NonNull
  public final LinearLayout orderDetailsList;

  @NonNull
  public final ScrollView orderDetailsScrollContainer;

  /**
   * A nested binding rather than a view: the header's root comes from its getRoot and its children
   * from its fields.
   */
  @NonNull
  public final OrderPreviewFragmentHeaderBinding orderPreviewHeader;

  @NonNull
  public final TypefaceTextView orderPreviewOrderRefund;

  @NonNull
  public final LinearLayout orderPreviewOrderRefundContainer;

  @NonNull
  public final TypefaceTextView orderPreviewOrderTotal;

  @NonNull
  public final LinearLayout orderPreviewOrderTotalContainer;

  private OrderPreviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton orderButton, @NonNull LinearLayout orderDetailsList,
      @NonNull ScrollView orderDetailsScrollContainer,
      @NonNull OrderPreviewFragmentHeaderBinding orderPreviewHeader,
      @NonNull TypefaceTextView orderPreviewOrderRefund,
      @NonNull LinearLayout orderPreviewOrderRefundContainer,
      @NonNull TypefaceTextView orderPreviewOrderTotal,
      @NonNull LinearLayout orderPreviewOrderTotalContainer) {
    this.rootView = rootView;
    this.orderButton = orderButton;
    this.orderDetailsList = orderDetailsList;
    this.orderDetailsScrollContainer = orderDetailsScrollContainer;
    this.orderPreviewHeader = orderPreviewHeader;
    this.orderPreviewOrderRefund = orderPreviewOrderRefund;
    this.orderPreviewOrderRefundContainer = orderPreviewOrderRefundContainer;
    this.orderPreviewOrderTotal = orderPreviewOrderTotal;
    this.orderPreviewOrderTotalContainer = orderPreviewOrderTotalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout params applied; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so adding can happen below as a separate step; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.order_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPreviewFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Example: with order_details_list absent, the button lookup passes, id becomes
      // R.id.order_details_list, and the break carries that id to the message below.
      id = R.id.order_button;
      TypefaceButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.order_details_list;
      LinearLayout orderDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsList == null) {
        break missingId;
      }

      id = R.id.order_details_scroll_container;
      ScrollView orderDetailsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsScrollContainer == null) {
        break missingId;
      }

      id = R.id.order_preview_header;
      // Kept as a plain View because it is wrapped by its own binding instead of stored directly.
      View orderPreviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderPreviewHeader == null) {
        break missingId;
      }
      // Runs before the refund lookup, so a header missing one of its own views throws from inside
      // this call with the header's id, and the refund and total lookups below never run. The
      // header's bind also requires the included root to be a LinearLayout.
      OrderPreviewFragmentHeaderBinding binding_orderPreviewHeader = OrderPreviewFragmentHeaderBinding.bind(orderPreviewHeader);

      id = R.id.order_preview_order_refund;
      TypefaceTextView orderPreviewOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderPreviewOrderRefund == null) {
        break missingId;
      }

      id = R.id.order_preview_order_refund_container;
      LinearLayout orderPreviewOrderRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPreviewOrderRefundContainer == null) {
        break missingId;
      }

      id = R.id.order_preview_order_total;
      TypefaceTextView orderPreviewOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderPreviewOrderTotal == null) {
        break missingId;
      }

      id = R.id.order_preview_order_total_container;
      LinearLayout orderPreviewOrderTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPreviewOrderTotalContainer == null) {
        break missingId;
      }

      // The nested header binding is passed in place of the raw header view, and the root is cast
      // to LinearLayout only here, after all lookups.
      return new OrderPreviewFragmentBinding((LinearLayout) rootView, orderButton, orderDetailsList,
          orderDetailsScrollContainer, binding_orderPreviewHeader, orderPreviewOrderRefund,
          orderPreviewOrderRefundContainer, orderPreviewOrderTotal, orderPreviewOrderTotalContainer
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
