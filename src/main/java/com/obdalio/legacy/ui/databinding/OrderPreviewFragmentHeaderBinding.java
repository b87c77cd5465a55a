/*
 * Binds the order_preview_fragment_header layout, either from its own inflate or as the nested
 * header that OrderPreviewFragmentBinding.bind passes in. bind looks up five views, the invalid
 * coupons text, container and header text plus the pickup point layout and pickup title, and
 * returns them with the root cast to LinearLayout or throws naming the first absent id.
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

public final class OrderPreviewFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView invalidCoupons;

  @NonNull
  public final LinearLayout invalidCouponsContainer;

  @NonNull
  public final TypefaceTextView invalidCouponsHeader;

  /**
   * A LinearLayout found by id, not a binding: its children are not checked here.
   */
  @NonNull
  public final LinearLayout pickupPointView;

  @NonNull
  public final TypefaceTextView pickupTitle;

  private OrderPreviewFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView invalidCoupons, @NonNull LinearLayout invalidCouponsContainer,
      @NonNull TypefaceTextView invalidCouponsHeader, @NonNull LinearLayout pickupPointView,
      @NonNull TypefaceTextView pickupTitle) {
    this.rootView = rootView;
    this.invalidCoupons = invalidCoupons;
    this.invalidCouponsContainer = invalidCouponsContainer;
    this.invalidCouponsHeader = invalidCouponsHeader;
    this.pickupPointView = pickupPointView;
    this.pickupTitle = pickupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPreviewFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPreviewFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done below on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_preview_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPreviewFragmentHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Example: if invalid_coupons_header is absent, the first two lookups pass and id holds
      // R.id.invalid_coupons_header when the block is left.
      id = R.id.invalid_coupons;
      TypefaceTextView invalidCoupons = ViewBindings.findChildViewById(rootView, id);
      if (invalidCoupons == null) {
        break missingId;
      }

      id = R.id.invalid_coupons_container;
      LinearLayout invalidCouponsContainer = ViewBindings.findChildViewById(rootView, id);
      if (invalidCouponsContainer == null) {
        break missingId;
      }

      id = R.id.invalid_coupons_header;
      TypefaceTextView invalidCouponsHeader = ViewBindings.findChildViewById(rootView, id);
      if (invalidCouponsHeader == null) {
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

      // The cast here means an included header whose root is not a LinearLayout fails with a
      // ClassCastException after all five lookups pass.
      return new OrderPreviewFragmentHeaderBinding((LinearLayout) rootView, invalidCoupons,
          invalidCouponsContainer, invalidCouponsHeader, pickupPointView, pickupTitle);
    }
    // When reached through OrderPreviewFragmentBinding.bind, this exception leaves that call too,
    // so the name reported can be a header child even though the outer layout was being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
