/*
 * Binds an open-order history row whose root is a ConstraintLayout, and holds the root and eight
 * child views in public final fields. Both inflate overloads create the row layout and pass it to
 * bind. bind finds seven children by id in declaration order and throws a NullPointerException
 * naming the first one absent. orderRowButton is not a child at all; it is the root itself, so the
 * whole row is that view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderTypeImageView;
import com.obdalio.legacy.ui.R;

/**
 * Differs from the other row bindings in using a ConstraintLayout root and in the two extra fields
 * for the chevron and cut-off date-time.
 */
public final class OrderHistoryRowOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View darkerDivider;

  @NonNull
  public final TypefaceTextView orderAmount;

  @NonNull
  public final ImageView orderChevron;

  @NonNull
  public final TypefaceTextView orderCutOffDateTime;

  @NonNull
  public final TypefaceTextView orderDate;

  @NonNull
  public final OrderTypeImageView orderHistoryTypeIcon;

  /**
   * The same object as rootView, since bind casts the root into this field. Anything set on it,
   * such as a click listener, applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout orderRowButton;

  @NonNull
  public final TypefaceTextView orderRowHour;

  private OrderHistoryRowOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkerDivider, @NonNull TypefaceTextView orderAmount,
      @NonNull ImageView orderChevron, @NonNull TypefaceTextView orderCutOffDateTime,
      @NonNull TypefaceTextView orderDate, @NonNull OrderTypeImageView orderHistoryTypeIcon,
      @NonNull ConstraintLayout orderRowButton, @NonNull TypefaceTextView orderRowHour) {
    this.rootView = rootView;
    this.darkerDivider = darkerDivider;
    this.orderAmount = orderAmount;
    this.orderChevron = orderChevron;
    this.orderCutOffDateTime = orderCutOffDateTime;
    this.orderDate = orderDate;
    this.orderHistoryTypeIcon = orderHistoryTypeIcon;
    this.orderRowButton = orderRowButton;
    this.orderRowHour = orderRowHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryRowOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryRowOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching happens by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_history_row_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryRowOpenBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. With both order_chevron and
      // order_date missing, only order_chevron appears, because the block is left at the first
      // failure.
      id = R.id.darker_divider;
      View darkerDivider = rootView.findViewById(id);
      if (darkerDivider == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TypefaceTextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_chevron;
      ImageView orderChevron = rootView.findViewById(id);
      if (orderChevron == null) {
        break missingId;
      }

      id = R.id.order_cut_off_date_time;
      TypefaceTextView orderCutOffDateTime = rootView.findViewById(id);
      if (orderCutOffDateTime == null) {
        break missingId;
      }

      id = R.id.order_date;
      TypefaceTextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_history_type_icon;
      OrderTypeImageView orderHistoryTypeIcon = rootView.findViewById(id);
      if (orderHistoryTypeIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, so it never reaches the missing-id path. A root that is not a
      // ConstraintLayout throws ClassCastException before order_row_hour is checked.
      ConstraintLayout orderRowButton = (ConstraintLayout) rootView;

      id = R.id.order_row_hour;
      TypefaceTextView orderRowHour = rootView.findViewById(id);
      if (orderRowHour == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no field of the binding is ever null.
      return new OrderHistoryRowOpenBinding((ConstraintLayout) rootView, darkerDivider, orderAmount,
          orderChevron, orderCutOffDateTime, orderDate, orderHistoryTypeIcon, orderRowButton,
          orderRowHour);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
