/*
 * Binds the update-location fragment layout. A content-state root holds pickup-point and
 * payment-info containers, a price text, a disclaimer, a type title, a confirm button and an
 * onboarding container. Each inflate overload ends in bind, which resolves seven children by id in
 * declaration order. It stops at the first missing child and throws a NullPointerException naming
 * its resource. The root is exposed twice, as rootView and as the preview content-state field,
 * both from the same cast. Callers get either a fully populated binding or an exception, never a
 * partial one.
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
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class UpdateLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final LinearLayout onBoardingWhatsNewContainerLayout;

  @NonNull
  public final TypefaceButton updateLocationConfirmationUpdateOrderButton;

  @NonNull
  public final LinearLayout updateLocationPaymentInfoView;

  @NonNull
  public final TypefaceTextView updateLocationPaymentToPayPrice;

  @NonNull
  public final LinearLayout updateLocationPickupPointView;

  /**
   * This is the same instance as rootView. It is not looked up by id but taken from the cast root
   * in bind.
   */
  @NonNull
  public final JumboContentStateView updateLocationPreviewContentStateView;

  @NonNull
  public final TypefaceTextView updateLocationPriceDisclaimer;

  @NonNull
  public final TypefaceTextView updateLocationTypeTitle;

  private UpdateLocationFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull LinearLayout onBoardingWhatsNewContainerLayout,
      @NonNull TypefaceButton updateLocationConfirmationUpdateOrderButton,
      @NonNull LinearLayout updateLocationPaymentInfoView,
      @NonNull TypefaceTextView updateLocationPaymentToPayPrice,
      @NonNull LinearLayout updateLocationPickupPointView,
      @NonNull JumboContentStateView updateLocationPreviewContentStateView,
      @NonNull TypefaceTextView updateLocationPriceDisclaimer,
      @NonNull TypefaceTextView updateLocationTypeTitle) {
    this.rootView = rootView;
    this.onBoardingWhatsNewContainerLayout = onBoardingWhatsNewContainerLayout;
    this.updateLocationConfirmationUpdateOrderButton = updateLocationConfirmationUpdateOrderButton;
    this.updateLocationPaymentInfoView = updateLocationPaymentInfoView;
    this.updateLocationPaymentToPayPrice = updateLocationPaymentToPayPrice;
    this.updateLocationPickupPointView = updateLocationPickupPointView;
    this.updateLocationPreviewContentStateView = updateLocationPreviewContentStateView;
    this.updateLocationPriceDisclaimer = updateLocationPriceDisclaimer;
    this.updateLocationTypeTitle = updateLocationTypeTitle;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate with no parent and no attach, so the caller must place getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, which bind could not rely on
    // casting to JumboContentStateView. false keeps the returned view as the layout root, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.update_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLocationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so with seven required children the order below decides
    // which one is reported when several are absent. For example, a layout missing both the pay
    // price and the type title reports update_location_payment_to_pay_price.
    missingId: {
      id = R.id.on_boarding_whats_new_container_layout;
      LinearLayout onBoardingWhatsNewContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingWhatsNewContainerLayout == null) {
        break missingId;
      }

      id = R.id.update_location_confirmation_update_order_button;
      TypefaceButton updateLocationConfirmationUpdateOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationConfirmationUpdateOrderButton == null) {
        break missingId;
      }

      id = R.id.update_location_payment_info_view;
      LinearLayout updateLocationPaymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationPaymentInfoView == null) {
        break missingId;
      }

      id = R.id.update_location_payment_to_pay_price;
      TypefaceTextView updateLocationPaymentToPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationPaymentToPayPrice == null) {
        break missingId;
      }

      id = R.id.update_location_pickup_point_view;
      LinearLayout updateLocationPickupPointView = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationPickupPointView == null) {
        break missingId;
      }

      // No id is set here because this value is the root itself. If the root is another type, the
      // cast throws ClassCastException instead of taking the missing-id path.
      JumboContentStateView updateLocationPreviewContentStateView = (JumboContentStateView) rootView;

      // Lookups resume after the cast, so a break from here on reports the disclaimer or the title
      // id.
      id = R.id.update_location_price_disclaimer;
      TypefaceTextView updateLocationPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.update_location_type_title;
      TypefaceTextView updateLocationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationTypeTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Several share a type (three
      // LinearLayouts and three TypefaceTextViews), so a swap would still compile and bind the
      // wrong view to a field.
      return new UpdateLocationFragmentBinding((JumboContentStateView) rootView,
          onBoardingWhatsNewContainerLayout, updateLocationConfirmationUpdateOrderButton,
          updateLocationPaymentInfoView, updateLocationPaymentToPayPrice,
          updateLocationPickupPointView, updateLocationPreviewContentStateView,
          updateLocationPriceDisclaimer, updateLocationTypeTitle);
    }
    // getResourceName gives the full "package:id/entry" name. For example, a missing button
    // produces a message ending in id/update_location_confirmation_update_order_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
