/*
 * Holds direct references to the views of the order_history_row_ready_to_pickup layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each required
 * child by id and hands the results to the private constructor. A lookup that finds nothing stops
 * binding with a NullPointerException naming the missing id, so a returned binding has every field
 * set.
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

public final class OrderHistoryRowReadyToPickupBinding implements ViewBinding {
  /**
   * Root of the inflated row; getRoot returns it, and orderStatusBar points to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View darkerDivider;

  @NonNull
  public final TypefaceTextView orderAmount;

  @NonNull
  public final LinearLayout orderBarcodeButton;

  @NonNull
  public final TypefaceTextView orderDate;

  @NonNull
  public final OrderTypeImageView orderHistoryTypeIcon;

  @NonNull
  public final LinearLayout orderRowButton;

  @NonNull
  public final TypefaceTextView orderRowHour;

  /**
   * Not looked up by id: bind assigns the root view itself here, so any change made through this
   * field also changes getRoot().
   */
  @NonNull
  public final LinearLayout orderStatusBar;

  private OrderHistoryRowReadyToPickupBinding(@NonNull LinearLayout rootView,
      @NonNull View darkerDivider, @NonNull TypefaceTextView orderAmount,
      @NonNull LinearLayout orderBarcodeButton, @NonNull TypefaceTextView orderDate,
      @NonNull OrderTypeImageView orderHistoryTypeIcon, @NonNull LinearLayout orderRowButton,
      @NonNull TypefaceTextView orderRowHour, @NonNull LinearLayout orderStatusBar) {
    this.rootView = rootView;
    this.darkerDivider = darkerDivider;
    this.orderAmount = orderAmount;
    this.orderBarcodeButton = orderBarcodeButton;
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
  public static OrderHistoryRowReadyToPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view by hand when asked; passing true therefore needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static OrderHistoryRowReadyToPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_row_ready_to_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryRowReadyToPickupBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.darker_divider;
      // findViewById also matches the root itself and searches all descendants; the result is cast
      // to the declared type, so a view with this id but of another class throws
      // ClassCastException.
      View darkerDivider = rootView.findViewById(id);
      if (darkerDivider == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TypefaceTextView orderAmount = rootView.findViewById(id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_barcode_button;
      LinearLayout orderBarcodeButton = rootView.findViewById(id);
      if (orderBarcodeButton == null) {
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

      id = R.id.order_row_hour;
      TypefaceTextView orderRowHour = rootView.findViewById(id);
      if (orderRowHour == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so binding fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout orderStatusBar = (LinearLayout) rootView;

      return new OrderHistoryRowReadyToPickupBinding((LinearLayout) rootView, darkerDivider,
          orderAmount, orderBarcodeButton, orderDate, orderHistoryTypeIcon, orderRowButton,
          orderRowHour, orderStatusBar);
    }
    // Turns the numeric id into its resource name; for example, a missing order_date ends in
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
