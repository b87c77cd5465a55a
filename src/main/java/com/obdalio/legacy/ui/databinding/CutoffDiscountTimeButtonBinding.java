/*
 * Builds a typed holder for the cutoff_discount_time_button layout. The root LinearLayout serves
 * as the button itself, and four text views sit under it. Both inflate overloads feed the new tree
 * to bind. bind casts the root, then looks up the four text views in a fixed order. The first
 * absent view stops the search and is named in the thrown exception.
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

public final class CutoffDiscountTimeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under the button's id name.
   */
  @NonNull
  public final LinearLayout discountCutoffButton;

  @NonNull
  public final TypefaceTextView discountCutoffButtonDate;

  @NonNull
  public final TypefaceTextView discountCutoffButtonDiscountPrice;

  @NonNull
  public final TypefaceTextView discountCutoffButtonHour;

  @NonNull
  public final TypefaceTextView discountCutoffButtonTotalPrice;

  private CutoffDiscountTimeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountCutoffButton,
      @NonNull TypefaceTextView discountCutoffButtonDate,
      @NonNull TypefaceTextView discountCutoffButtonDiscountPrice,
      @NonNull TypefaceTextView discountCutoffButtonHour,
      @NonNull TypefaceTextView discountCutoffButtonTotalPrice) {
    this.rootView = rootView;
    this.discountCutoffButton = discountCutoffButton;
    this.discountCutoffButtonDate = discountCutoffButtonDate;
    this.discountCutoffButtonDiscountPrice = discountCutoffButtonDiscountPrice;
    this.discountCutoffButtonHour = discountCutoffButtonHour;
    this.discountCutoffButtonTotalPrice = discountCutoffButtonTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutoffDiscountTimeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutoffDiscountTimeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens afterwards, so bind works on
    // the inflated root.
    View root = inflater.inflate(R.layout.cutoff_discount_time_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutoffDiscountTimeButtonBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root element is not a LinearLayout. This
    // happens before any child lookup.
    LinearLayout discountCutoffButton = (LinearLayout) rootView;
    // This holds the identifier currently being searched. Each step assigns it first, so the error
    // path names the failing view.
    int id;
    missingId: {
      // The search order is date, discount price, hour, total price. For example, if both price
      // views were absent, only discount_cutoff_button_discount_price would be reported.
      id = R.id.discount_cutoff_button_date;
      TypefaceTextView discountCutoffButtonDate = ViewBindings.findChildViewById(rootView, id);
      if (discountCutoffButtonDate == null) {
        break missingId;
      }

      id = R.id.discount_cutoff_button_discount_price;
      TypefaceTextView discountCutoffButtonDiscountPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (discountCutoffButtonDiscountPrice == null) {
        break missingId;
      }

      id = R.id.discount_cutoff_button_hour;
      TypefaceTextView discountCutoffButtonHour = ViewBindings.findChildViewById(rootView, id);
      if (discountCutoffButtonHour == null) {
        break missingId;
      }

      id = R.id.discount_cutoff_button_total_price;
      TypefaceTextView discountCutoffButtonTotalPrice =
          ViewBindings.findChildViewById(rootView, id);
      if (discountCutoffButtonTotalPrice == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null, so every public field is
      // set.
      return new CutoffDiscountTimeButtonBinding((LinearLayout) rootView, discountCutoffButton,
          discountCutoffButtonDate, discountCutoffButtonDiscountPrice, discountCutoffButtonHour,
          discountCutoffButtonTotalPrice);
    }
    // This converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
