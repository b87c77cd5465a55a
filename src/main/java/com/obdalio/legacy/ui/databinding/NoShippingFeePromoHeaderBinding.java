/*
 * Wraps the no_shipping_fee_promo_header layout: a LinearLayout root holding a disclaimer text
 * view and an image view, both found by id. inflate builds the layout and passes the root to bind.
 * bind looks up the disclaimer, then the image, and throws at the first one missing, naming its id
 * in the message.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class NoShippingFeePromoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView noShippingFeeHeaderDisclaimer;

  @NonNull
  public final ImageView noShippingFeeHeaderImg;

  private NoShippingFeePromoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView noShippingFeeHeaderDisclaimer,
      @NonNull ImageView noShippingFeeHeaderImg) {
    this.rootView = rootView;
    this.noShippingFeeHeaderDisclaimer = noShippingFeeHeaderDisclaimer;
    this.noShippingFeeHeaderImg = noShippingFeeHeaderImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoShippingFeePromoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoShippingFeePromoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a parent only gives the root its layout params.
    View root = inflater.inflate(R.layout.no_shipping_fee_promo_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoShippingFeePromoHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If the disclaimer is missing, the image is never searched, and the message names
    // no_shipping_fee_header_disclaimer even when the image is missing too.
    missingId: {
      id = R.id.no_shipping_fee_header_disclaimer;
      TypefaceTextView noShippingFeeHeaderDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (noShippingFeeHeaderDisclaimer == null) {
        break missingId;
      }

      id = R.id.no_shipping_fee_header_img;
      ImageView noShippingFeeHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (noShippingFeeHeaderImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another class
      // throws ClassCastException here.
      return new NoShippingFeePromoHeaderBinding((LinearLayout) rootView,
          noShippingFeeHeaderDisclaimer, noShippingFeeHeaderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
