/*
 * Wraps the order_detail_fragment_footer layout, holding a divider, the price info view and the
 * included disclaimers section. The disclaimers section is kept as a nested
 * OrderDetailDisclaimersBinding rather than as a raw view. bind resolves the footer's own children
 * and delegates the disclaimers include to OrderDetailDisclaimersBinding.bind.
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

import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPricesView;
import com.obdalio.legacy.ui.R;

public final class OrderDetailFragmentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerAfterPaymentMethod;

  /**
   * Holds the nested binding, not the raw container; its getRoot returns the view found under
   * order_disclaimers_container.
   */
  @NonNull
  public final OrderDetailDisclaimersBinding orderDisclaimersContainer;

  @NonNull
  public final OrderPricesView orderPriceInfoView;

  private OrderDetailFragmentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerAfterPaymentMethod,
      @NonNull OrderDetailDisclaimersBinding orderDisclaimersContainer,
      @NonNull OrderPricesView orderPriceInfoView) {
    this.rootView = rootView;
    this.dividerAfterPaymentMethod = dividerAfterPaymentMethod;
    this.orderDisclaimersContainer = orderDisclaimersContainer;
    this.orderPriceInfoView = orderPriceInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailFragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailFragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_fragment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailFragmentFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still naming it, so only the first missing footer view
    // is reported.
    missingId: {
      id = R.id.divider_after_payment_method;
      View dividerAfterPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterPaymentMethod == null) {
        break missingId;
      }

      id = R.id.order_disclaimers_container;
      View orderDisclaimersContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDisclaimersContainer == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException naming any missing inner view, such
      // as price_disclaimer. That error escapes from here before order_price_info_view is even
      // looked up. The nested bind also casts the container view to LinearLayout.
      OrderDetailDisclaimersBinding binding_orderDisclaimersContainer = OrderDetailDisclaimersBinding.bind(orderDisclaimersContainer);

      id = R.id.order_price_info_view;
      OrderPricesView orderPriceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInfoView == null) {
        break missingId;
      }

      // The cast requires the footer's top-level view to be a LinearLayout.
      return new OrderDetailFragmentFooterBinding((LinearLayout) rootView,
          dividerAfterPaymentMethod, binding_orderDisclaimersContainer, orderPriceInfoView);
    }
    // Only the divider, the disclaimers container or the price view can be named here; views
    // missing inside the disclaimers section are reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
