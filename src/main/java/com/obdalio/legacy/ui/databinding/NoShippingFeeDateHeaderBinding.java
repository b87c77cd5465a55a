/*
 * Wraps the no_shipping_fee_date_header layout: a LinearLayout root holding a header text view and
 * two divider views. inflate builds the layout and passes the root to bind. bind looks up the
 * text, then the dotted divider, then the solid divider, and throws at the first one missing; the
 * root is cast only after all three are found.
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

public final class NoShippingFeeDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView noShippingFeeHeaderText;

  /**
   * Plain View type, so any view class with this id is accepted.
   */
  @NonNull
  public final View promotionDateDottedDivider;

  /**
   * Also a plain View; found by its own id, independent of the dotted divider.
   */
  @NonNull
  public final View promotionDateSolidDivider;

  private NoShippingFeeDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView noShippingFeeHeaderText,
      @NonNull View promotionDateDottedDivider, @NonNull View promotionDateSolidDivider) {
    this.rootView = rootView;
    this.noShippingFeeHeaderText = noShippingFeeHeaderText;
    this.promotionDateDottedDivider = promotionDateDottedDivider;
    this.promotionDateSolidDivider = promotionDateSolidDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoShippingFeeDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoShippingFeeDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only gives it layout params.
    View root = inflater.inflate(R.layout.no_shipping_fee_date_header, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoShippingFeeDateHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If the dotted divider is missing, the solid divider is never searched, and the message names
    // promotion_date_dotted_divider.
    missingId: {
      id = R.id.no_shipping_fee_header_text;
      TypefaceTextView noShippingFeeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (noShippingFeeHeaderText == null) {
        break missingId;
      }

      id = R.id.promotion_date_dotted_divider;
      View promotionDateDottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (promotionDateDottedDivider == null) {
        break missingId;
      }

      id = R.id.promotion_date_solid_divider;
      View promotionDateSolidDivider = ViewBindings.findChildViewById(rootView, id);
      if (promotionDateSolidDivider == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is only noticed once every child
      // has been found.
      return new NoShippingFeeDateHeaderBinding((LinearLayout) rootView, noShippingFeeHeaderText,
          promotionDateDottedDivider, promotionDateSolidDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
