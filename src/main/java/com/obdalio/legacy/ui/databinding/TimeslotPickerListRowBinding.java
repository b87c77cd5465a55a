/*
 * Binds one timeslot_picker_list_row, a LinearLayout root with six required children. These are a
 * LinearLayout item, three TypefaceTextViews for the cell text, price and discount label, and a
 * TypefaceTextView plus a LinearLayout for the old price. bind resolves them one after another
 * with a shared id variable and stops at the first absent id with a NullPointerException carrying
 * that id's resource name. inflate builds the row and can add it to a parent before binding, and
 * bind can also be called on a row view that is already inflated.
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

public final class TimeslotPickerListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved under id sf_time_slot_item. In this layout it must be a LinearLayout, unlike the
   * summary row binding, where the same id is bound as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout sfTimeSlotItem;

  @NonNull
  public final TypefaceTextView timeslotCell;

  @NonNull
  public final TypefaceTextView timeslotPrice;

  @NonNull
  public final TypefaceTextView timeslotPriceDiscountLabel;

  /**
   * Bound separately from timeslotPriceOldParent, and both ids must exist in the row or bind
   * throws.
   */
  @NonNull
  public final TypefaceTextView timeslotPriceOld;

  @NonNull
  public final LinearLayout timeslotPriceOldParent;

  private TimeslotPickerListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sfTimeSlotItem, @NonNull TypefaceTextView timeslotCell,
      @NonNull TypefaceTextView timeslotPrice, @NonNull TypefaceTextView timeslotPriceDiscountLabel,
      @NonNull TypefaceTextView timeslotPriceOld, @NonNull LinearLayout timeslotPriceOldParent) {
    this.rootView = rootView;
    this.sfTimeSlotItem = sfTimeSlotItem;
    this.timeslotCell = timeslotCell;
    this.timeslotPrice = timeslotPrice;
    this.timeslotPriceDiscountLabel = timeslotPriceDiscountLabel;
    this.timeslotPriceOld = timeslotPriceOld;
    this.timeslotPriceOldParent = timeslotPriceOldParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotPickerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeslotPickerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the row is added to parent here, so parent must then be
    // non-null. Otherwise the parent only shapes the row's layout params.
    View root = inflater.inflate(R.layout.timeslot_picker_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeslotPickerListRowBinding bind(@NonNull View rootView) {
    // Reused across all six lookups; its value at the moment of a failure is the id reported in
    // the exception.
    int id;
    LinearLayout sfTimeSlotItem;
    id = R.id.sf_time_slot_item;
    // ViewBindings.findChildViewById searches below the root, so the root's own id is never
    // matched here. A null result means the id is absent from this row.
    sfTimeSlotItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (sfTimeSlotItem == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TypefaceTextView timeslotCell;
    id = R.id.timeslot_cell;
    timeslotCell = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
    if (timeslotCell == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TypefaceTextView timeslotPrice;
    id = R.id.timeslot_price;
    timeslotPrice = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
    if (timeslotPrice == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TypefaceTextView timeslotPriceDiscountLabel;
    id = R.id.timeslot_price_discount_label;
    // Same pattern as the other lookups: each cast fails with ClassCastException if the id is on a
    // view of a different type.
    timeslotPriceDiscountLabel = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
    if (timeslotPriceDiscountLabel == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TypefaceTextView timeslotPriceOld;
    id = R.id.timeslot_price_old;
    timeslotPriceOld = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
    if (timeslotPriceOld == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    LinearLayout timeslotPriceOldParent;
    id = R.id.timeslot_price_old_parent;
    timeslotPriceOldParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (timeslotPriceOldParent == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // All six children are non-null here, matching the @NonNull fields, and the root cast happens
    // last.
    return new TimeslotPickerListRowBinding((LinearLayout) rootView, sfTimeSlotItem, timeslotCell,
      timeslotPrice, timeslotPriceDiscountLabel, timeslotPriceOld, timeslotPriceOldParent);
  }
}
