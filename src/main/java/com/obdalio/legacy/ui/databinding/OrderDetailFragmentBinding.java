/*
 * Wraps the order_detail_fragment layout: a list of order details, an included edit-order header,
 * refund and reuse buttons, and the reuse container with its texts. bind finds each child under
 * the root. For the included header it passes the found view to OrderDetailsEditHeaderBinding.bind
 * and stores that nested binding instead of the raw view. Callers reach the header's inner views
 * through orderDetailsEditOrderHeader, not through fields of this class.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class OrderDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header layout, built from the view found under
   * order_details_edit_order_header.
   */
  @NonNull
  public final OrderDetailsEditHeaderBinding orderDetailsEditOrderHeader;

  @NonNull
  public final ListView orderDetailsList;

  @NonNull
  public final MaterialButton orderRequestRefundButton;

  @NonNull
  public final LinearLayout orderReuseContainer;

  @NonNull
  public final MaterialButton orderReuseProductsButton;

  @NonNull
  public final TypefaceTextView orderReuseProductsHeader;

  @NonNull
  public final TypefaceTextView orderReuseProductsTitle;

  /**
   * Private; bind is its only caller and supplies non-null views and the already-built header
   * binding.
   */
  private OrderDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailsEditHeaderBinding orderDetailsEditOrderHeader,
      @NonNull ListView orderDetailsList, @NonNull MaterialButton orderRequestRefundButton,
      @NonNull LinearLayout orderReuseContainer, @NonNull MaterialButton orderReuseProductsButton,
      @NonNull TypefaceTextView orderReuseProductsHeader,
      @NonNull TypefaceTextView orderReuseProductsTitle) {
    this.rootView = rootView;
    this.orderDetailsEditOrderHeader = orderDetailsEditOrderHeader;
    this.orderDetailsList = orderDetailsList;
    this.orderRequestRefundButton = orderRequestRefundButton;
    this.orderReuseContainer = orderReuseContainer;
    this.orderReuseProductsButton = orderReuseProductsButton;
    this.orderReuseProductsHeader = orderReuseProductsHeader;
    this.orderReuseProductsTitle = orderReuseProductsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and leave id on that view, so the message after the block
    // names it and the remaining lookups never run.
    missingId: {
      id = R.id.order_details_edit_order_header;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children are resolved by the nested bind call below.
      View orderDetailsEditOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEditOrderHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups. The views inside the header are checked by that call,
      // not by this block.
      OrderDetailsEditHeaderBinding binding_orderDetailsEditOrderHeader = OrderDetailsEditHeaderBinding.bind(orderDetailsEditOrderHeader);

      id = R.id.order_details_list;
      ListView orderDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsList == null) {
        break missingId;
      }

      id = R.id.order_request_refund_button;
      MaterialButton orderRequestRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestRefundButton == null) {
        break missingId;
      }

      id = R.id.order_reuse_container;
      LinearLayout orderReuseContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseContainer == null) {
        break missingId;
      }

      id = R.id.order_reuse_products_button;
      MaterialButton orderReuseProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseProductsButton == null) {
        break missingId;
      }

      id = R.id.order_reuse_products_header;
      TypefaceTextView orderReuseProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseProductsHeader == null) {
        break missingId;
      }

      id = R.id.order_reuse_products_title;
      TypefaceTextView orderReuseProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseProductsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new OrderDetailFragmentBinding((LinearLayout) rootView,
          binding_orderDetailsEditOrderHeader, orderDetailsList, orderRequestRefundButton,
          orderReuseContainer, orderReuseProductsButton, orderReuseProductsHeader,
          orderReuseProductsTitle);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
