/*
 * Binds a ready-to-deliver order history row and holds its root and seven child views in public
 * final fields. The inflate overloads create the row layout and pass it to bind. bind looks up six
 * children by id in a fixed order and throws a NullPointerException naming the first id not found.
 * Its fields match the ongoing row except for using darkerDivider in place of lightDivider.
 * orderStatusBar is again the root cast to LinearLayout rather than a searched child.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderTypeImageView;
import com.obdalio.legacy.ui.R;

public final class OrderHistoryRowReadyToDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View darkerDivider;

  @NonNull
  public final TypefaceTextView orderAmount;

  @NonNull
  public final TypefaceTextView orderDate;

  @NonNull
  public final OrderTypeImageView orderHistoryTypeIcon;

  @NonNull
  public final LinearLayout orderRowButton;

  @NonNull
  public final TypefaceTextView orderRowHour;

  /**
   * The same object as rootView. bind assigns the root here after all the lookups and never
   * searches for this view by id.
   */
  @NonNull
  public final LinearLayout orderStatusBar;

  private OrderHistoryRowReadyToDeliverBinding(@NonNull LinearLayout rootView,
      @NonNull View darkerDivider, @NonNull TypefaceTextView orderAmount,
      @NonNull TypefaceTextView orderDate, @NonNull OrderTypeImageView orderHistoryTypeIcon,
      @NonNull LinearLayout orderRowButton, @NonNull TypefaceTextView orderRowHour,
      @NonNull LinearLayout orderStatusBar) {
    this.rootView = rootView;
    this.darkerDivider = darkerDivider;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.orderHistoryTypeIcon = orderHistoryTypeIcon;
    this.orderRowButton = orderRowButton;
    this.orderRowHour = orderRowHour;
    this.orderStatusBar = orderStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryRowReadyToDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryRowReadyToDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.order_history_row_ready_to_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryRowReadyToDeliverBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Each lookup first stores its id in id. A break out of the block therefore leaves the
      // failing id behind for the error message.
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

      id = R.id.order_row_button;
      LinearLayout orderRowButton = rootView.findViewById(id);
      if (orderRowButton == null) {
        break missingId;
      }

      // Checked last, so a missing order_row_hour is reported only when the five earlier ids were
      // all found.
      id = R.id.order_row_hour;
      TypefaceTextView orderRowHour = rootView.findViewById(id);
      if (orderRowHour == null) {
        break missingId;
      }

      // No null check is needed since the root always exists. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout orderStatusBar = (LinearLayout) rootView;

      return new OrderHistoryRowReadyToDeliverBinding((LinearLayout) rootView, darkerDivider,
          orderAmount, orderDate, orderHistoryTypeIcon, orderRowButton, orderRowHour,
          orderStatusBar);
    }
    // Reached only through a break. If, say, order_history_type_icon is missing, the message names
    // it by its full resource name, and order_row_button and order_row_hour are never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
