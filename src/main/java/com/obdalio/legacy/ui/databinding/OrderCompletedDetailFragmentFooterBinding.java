/*
 * Binds the completed-order detail footer: a LinearLayout root holding a divider, an
 * OrderPricesView and a taxes disclaimer text inside its own container. bind looks up the four
 * views in a fixed order and throws naming the first missing id. Otherwise it builds an instance
 * holding all four. The inflate overloads create the tree and hand it to bind, so callers always
 * receive a fully populated binding.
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
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPricesView;
import com.obdalio.legacy.ui.R;

public final class OrderCompletedDetailFragmentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * can fail.
   */
  @NonNull
  public final View dividerAfterPaymentMethod;

  /**
   * Typed as the custom prices view; bind checks the class when it assigns the lookup result.
   */
  @NonNull
  public final OrderPricesView orderPriceInfoView;

  @NonNull
  public final TypefaceTextView taxesDisclaimer;

  @NonNull
  public final LinearLayout taxesDisclaimerContainer;

  private OrderCompletedDetailFragmentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerAfterPaymentMethod, @NonNull OrderPricesView orderPriceInfoView,
      @NonNull TypefaceTextView taxesDisclaimer,
      @NonNull LinearLayout taxesDisclaimerContainer) {
    this.rootView = rootView;
    this.dividerAfterPaymentMethod = dividerAfterPaymentMethod;
    this.orderPriceInfoView = orderPriceInfoView;
    this.taxesDisclaimer = taxesDisclaimer;
    this.taxesDisclaimerContainer = taxesDisclaimerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompletedDetailFragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompletedDetailFragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view the footer's own root,
    // and attaching happens below if requested.
    View root = inflater.inflate(R.layout.order_completed_detail_fragment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompletedDetailFragmentFooterBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing,
    // in the order divider, prices view, disclaimer, container.
    missingId: {
      id = R.id.divider_after_payment_method;
      View dividerAfterPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterPaymentMethod == null) {
        break missingId;
      }

      id = R.id.order_price_info_view;
      OrderPricesView orderPriceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInfoView == null) {
        break missingId;
      }

      id = R.id.taxes_disclaimer;
      TypefaceTextView taxesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (taxesDisclaimer == null) {
        break missingId;
      }

      id = R.id.taxes_disclaimer_container;
      LinearLayout taxesDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxesDisclaimerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the footer's root is not a LinearLayout.
      return new OrderCompletedDetailFragmentFooterBinding((LinearLayout) rootView,
          dividerAfterPaymentMethod, orderPriceInfoView, taxesDisclaimer, taxesDisclaimerContainer);
    }
    // If the divider, prices view and disclaimer are found but the container is not, id is
    // R.id.taxes_disclaimer_container and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
