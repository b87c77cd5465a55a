/*
 * Binds the order_pickup_point_view layout after inflating it straight into a caller's parent,
 * which then serves as the root. bind looks up six views under that root, two location and time
 * text pairs plus two wrapper layouts, in a fixed order, and the first one absent stops the lookup
 * and is named in the thrown error.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

import java.util.Objects;

public final class OrderPickupPointViewBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, since the root is whatever view was passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefaceTextView deliveryLocation;

  @NonNull
  public final TypefaceTextView deliveryTime;

  @NonNull
  public final LinearLayout deliveryViewWrapper;

  @NonNull
  public final TypefaceTextView pickupLocation;

  @NonNull
  public final LinearLayout pickupPointViewWrapper;

  @NonNull
  public final TypefaceTextView pickupTime;

  private OrderPickupPointViewBinding(@NonNull View rootView,
      @NonNull TypefaceTextView deliveryLocation, @NonNull TypefaceTextView deliveryTime,
      @NonNull LinearLayout deliveryViewWrapper, @NonNull TypefaceTextView pickupLocation,
      @NonNull LinearLayout pickupPointViewWrapper, @NonNull TypefaceTextView pickupTime) {
    this.rootView = rootView;
    this.deliveryLocation = deliveryLocation;
    this.deliveryTime = deliveryTime;
    this.deliveryViewWrapper = deliveryViewWrapper;
    this.pickupLocation = pickupLocation;
    this.pickupPointViewWrapper = pickupPointViewWrapper;
    this.pickupTime = pickupTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent and then parent is searched, so there is no parentless
    // overload; a null parent fails here with a NullPointerException carrying the message parent.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches the new content to parent, which is why bind gets parent
    // rather than a separate inflated view.
    inflater.inflate(R.layout.order_pickup_point_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPickupPointViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters for the message: with both delivery_time and pickup_time absent, id still
      // holds R.id.delivery_time when the block is left, so only that one is reported.
      id = R.id.delivery_location;
      TypefaceTextView deliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocation == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TypefaceTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.delivery_view_wrapper;
      LinearLayout deliveryViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deliveryViewWrapper == null) {
        break missingId;
      }

      id = R.id.pickup_location;
      TypefaceTextView pickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocation == null) {
        break missingId;
      }

      id = R.id.pickup_point_view_wrapper;
      LinearLayout pickupPointViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointViewWrapper == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      TypefaceTextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field is non-null.
      return new OrderPickupPointViewBinding(rootView, deliveryLocation, deliveryTime,
          deliveryViewWrapper, pickupLocation, pickupPointViewWrapper, pickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
