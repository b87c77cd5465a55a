/*
 * Binds timeslot_summary_row, a LinearLayout root holding a RelativeLayout item, an ImageView icon
 * and two TypefaceTextViews for the slot text and price. bind looks them up in that fixed order,
 * stopping at the first missing id with a NullPointerException that names it, and only then casts
 * the root. Both inflate overloads create the row and funnel into bind, optionally attaching it to
 * a parent first.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class TimeslotSummaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound under sf_time_slot_item, the same id name that the picker row binds as a LinearLayout.
   * Here the view must be a RelativeLayout or the cast throws.
   */
  @NonNull
  public final RelativeLayout sfTimeSlotItem;

  /**
   * Required like the others, so a layout lacking the icon id fails binding.
   */
  @NonNull
  public final ImageView sfTimeSlotItemIcon;

  @NonNull
  public final TypefaceTextView timeslotCell;

  @NonNull
  public final TypefaceTextView timeslotPrice;

  private TimeslotSummaryRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sfTimeSlotItem, @NonNull ImageView sfTimeSlotItemIcon,
      @NonNull TypefaceTextView timeslotCell, @NonNull TypefaceTextView timeslotPrice) {
    this.rootView = rootView;
    this.sfTimeSlotItem = sfTimeSlotItem;
    this.sfTimeSlotItemIcon = sfTimeSlotItemIcon;
    this.timeslotCell = timeslotCell;
    this.timeslotPrice = timeslotPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeslotSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets this method return the row root rather than the parent. A null
    // parent is fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.timeslot_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeslotSummaryRowBinding bind(@NonNull View rootView) {
    // Single id variable reused for the four lookups, so the thrown message always names the id
    // just searched.
    int id;
    RelativeLayout sfTimeSlotItem;
    id = R.id.sf_time_slot_item;
    sfTimeSlotItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (sfTimeSlotItem == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ImageView sfTimeSlotItemIcon;
    id = R.id.sf_time_slot_item_icon;
    sfTimeSlotItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (sfTimeSlotItemIcon == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TypefaceTextView timeslotCell;
    id = R.id.timeslot_cell;
    // A null result means no descendant carries timeslot_cell. getResourceName converts the
    // integer id into its readable name for the message.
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

    // Construction happens only after every lookup succeeded, so no field of the binding holds
    // null.
    return new TimeslotSummaryRowBinding((LinearLayout) rootView, sfTimeSlotItem, sfTimeSlotItemIcon,
      timeslotCell, timeslotPrice);
  }
}
