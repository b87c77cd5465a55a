/*
 * Binds the enter_password_update_order_fragment layout: a LinearLayout root over five child
 * views, namely one TypefaceButton, one LinearLayout and three TypefaceTextViews. Both inflate
 * methods end in bind, which resolves the children in field order. If a child is missing, bind
 * throws a NullPointerException naming the first id it cannot find. Otherwise it returns a binding
 * whose final fields keep those same references.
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
import com.obdalio.legacy.ui.R;

public final class EnterPasswordUpdateOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton confirmationUpdateOrderButton;

  @NonNull
  public final LinearLayout paymentInfoView;

  @NonNull
  public final TypefaceTextView paymentToPayPrice;

  @NonNull
  public final TypefaceTextView paymentToPayText;

  @NonNull
  public final TypefaceTextView priceDisclaimer;

  /**
   * Only bind calls this, and only with views that were all found, so no field is ever null.
   */
  private EnterPasswordUpdateOrderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton confirmationUpdateOrderButton, @NonNull LinearLayout paymentInfoView,
      @NonNull TypefaceTextView paymentToPayPrice, @NonNull TypefaceTextView paymentToPayText,
      @NonNull TypefaceTextView priceDisclaimer) {
    this.rootView = rootView;
    this.confirmationUpdateOrderButton = confirmationUpdateOrderButton;
    this.paymentInfoView = paymentInfoView;
    this.paymentToPayPrice = paymentToPayPrice;
    this.paymentToPayText = paymentToPayText;
    this.priceDisclaimer = priceDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped. The caller must give it layout
   * params when adding it to a container.
   */
  @NonNull
  public static EnterPasswordUpdateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching happens through addView afterwards, so
   * attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static EnterPasswordUpdateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_password_update_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree with confirmation_update_order_button and payment_info_view but no
   * payment_to_pay_price leaves id at R.id.payment_to_pay_price. The exception then names that id,
   * and price_disclaimer is never checked.
   */
  @NonNull
  public static EnterPasswordUpdateOrderFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      id = R.id.confirmation_update_order_button;
      TypefaceButton confirmationUpdateOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationUpdateOrderButton == null) {
        break missingId;
      }

      id = R.id.payment_info_view;
      LinearLayout paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      id = R.id.payment_to_pay_price;
      TypefaceTextView paymentToPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentToPayPrice == null) {
        break missingId;
      }

      id = R.id.payment_to_pay_text;
      TypefaceTextView paymentToPayText = ViewBindings.findChildViewById(rootView, id);
      if (paymentToPayText == null) {
        break missingId;
      }

      id = R.id.price_disclaimer;
      TypefaceTextView priceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new EnterPasswordUpdateOrderFragmentBinding((LinearLayout) rootView,
          confirmationUpdateOrderButton, paymentInfoView, paymentToPayPrice, paymentToPayText,
          priceDisclaimer);
    }
    // The id is turned into its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
