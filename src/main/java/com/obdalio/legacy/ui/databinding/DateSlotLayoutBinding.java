/*
 * Holds typed references into the date_slot_layout view tree: a FrameLayout root with four
 * TypefaceTextViews and an ImageView named indicator. Both inflate overloads end in bind, which
 * resolves the five children in a fixed order and throws on the first one it cannot find. It
 * builds the instance only when all five exist, so callers never get a partly filled binding.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class DateSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefaceTextView dateSlotFromTxt;

  @NonNull
  public final TypefaceTextView dateSlotInfoText;

  @NonNull
  public final TypefaceTextView dateSlotMinAmountText;

  @NonNull
  public final TypefaceTextView dateSlotMinAmountTextOld;

  @NonNull
  public final ImageView indicator;

  /**
   * All five children are final, fixed for the binding's lifetime; a different view tree needs a
   * new inflate or bind call.
   */
  private DateSlotLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TypefaceTextView dateSlotFromTxt, @NonNull TypefaceTextView dateSlotInfoText,
      @NonNull TypefaceTextView dateSlotMinAmountText,
      @NonNull TypefaceTextView dateSlotMinAmountTextOld, @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.dateSlotFromTxt = dateSlotFromTxt;
    this.dateSlotInfoText = dateSlotInfoText;
    this.dateSlotMinAmountText = dateSlotMinAmountText;
    this.dateSlotMinAmountTextOld = dateSlotMinAmountTextOld;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSlotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSlotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout parameters. The explicit
    // addView attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.date_slot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSlotLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break the id holds exactly the one not found.
      // For example, a tree lacking only indicator passes four checks and reports R.id.indicator.
      id = R.id.date_slot_from_txt;
      TypefaceTextView dateSlotFromTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateSlotFromTxt == null) {
        break missingId;
      }

      id = R.id.date_slot_info_text;
      TypefaceTextView dateSlotInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dateSlotInfoText == null) {
        break missingId;
      }

      id = R.id.date_slot_min_amount_text;
      TypefaceTextView dateSlotMinAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dateSlotMinAmountText == null) {
        break missingId;
      }

      id = R.id.date_slot_min_amount_text_old;
      TypefaceTextView dateSlotMinAmountTextOld = ViewBindings.findChildViewById(rootView, id);
      if (dateSlotMinAmountTextOld == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new DateSlotLayoutBinding((FrameLayout) rootView, dateSlotFromTxt, dateSlotInfoText,
          dateSlotMinAmountText, dateSlotMinAmountTextOld, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
