/*
 * Wraps one inflated order_completed_detail_fragment_header layout and exposes its eight child
 * views as typed, non-null fields. Both inflate methods end in bind, and callers can also call
 * bind directly on a view tree they already have. bind looks up each child once and passes them
 * all to the private constructor. After that the object only holds references, so later access
 * needs no further lookups. A missing view fails at bind time, not at first use.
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
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderStatusTextView;
import com.obdalio.legacy.ui.R;

public final class OrderCompletedDetailFragmentHeaderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopyOrderNumber;

  @NonNull
  public final TypefaceTextView orderDetailOrderNumberText;

  @NonNull
  public final LinearLayout orderDetailPickupViewgroup;

  @NonNull
  public final TypefaceTextView orderNumberDate;

  @NonNull
  public final TypefaceTextView orderPickedUpDate;

  @NonNull
  public final OrderStatusTextView orderStatus;

  @NonNull
  public final LinearLayout pickupPointView;

  @NonNull
  public final TypefaceTextView pickupTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private OrderCompletedDetailFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopyOrderNumber, @NonNull TypefaceTextView orderDetailOrderNumberText,
      @NonNull LinearLayout orderDetailPickupViewgroup, @NonNull TypefaceTextView orderNumberDate,
      @NonNull TypefaceTextView orderPickedUpDate, @NonNull OrderStatusTextView orderStatus,
      @NonNull LinearLayout pickupPointView, @NonNull TypefaceTextView pickupTitle) {
    this.rootView = rootView;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.orderDetailOrderNumberText = orderDetailOrderNumberText;
    this.orderDetailPickupViewgroup = orderDetailPickupViewgroup;
    this.orderNumberDate = orderNumberDate;
    this.orderPickedUpDate = orderPickedUpDate;
    this.orderStatus = orderStatus;
    this.pickupPointView = pickupPointView;
    this.pickupTitle = pickupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompletedDetailFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompletedDetailFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while keeping the
    // returned view the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.order_completed_detail_fragment_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompletedDetailFragmentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found,
    // so the code after the block names the first missing view in lookup order. For example, if
    // order_status is absent, the first five lookups succeed, id is left as R.id.order_status, and
    // the message ends with that resource's name.
    missingId: {
      id = R.id.iv_copy_order_number;
      ImageView ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_detail_order_number_text;
      TypefaceTextView orderDetailOrderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailOrderNumberText == null) {
        break missingId;
      }

      id = R.id.order_detail_pickup_viewgroup;
      LinearLayout orderDetailPickupViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPickupViewgroup == null) {
        break missingId;
      }

      id = R.id.order_number_date;
      TypefaceTextView orderNumberDate = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberDate == null) {
        break missingId;
      }

      id = R.id.order_picked_up_date;
      TypefaceTextView orderPickedUpDate = ViewBindings.findChildViewById(rootView, id);
      if (orderPickedUpDate == null) {
        break missingId;
      }

      id = R.id.order_status;
      OrderStatusTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pickup_point_view;
      LinearLayout pickupPointView = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointView == null) {
        break missingId;
      }

      id = R.id.pickup_title;
      TypefaceTextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new OrderCompletedDetailFragmentHeaderBinding((LinearLayout) rootView, ivCopyOrderNumber,
          orderDetailOrderNumberText, orderDetailPickupViewgroup, orderNumberDate,
          orderPickedUpDate, orderStatus, pickupPointView, pickupTitle);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
