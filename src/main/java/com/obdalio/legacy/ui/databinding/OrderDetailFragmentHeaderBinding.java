/*
 * Wraps the order_detail_fragment_header layout so that callers get each of its nineteen required
 * child views as a typed, non-null field instead of looking each one up by ID. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every child beneath that
 * root in a fixed order, then passes them all to the private constructor. If any lookup comes back
 * empty, bind throws a NullPointerException that names the first missing ID. The fields are final
 * and set once, so a binding always reflects the single root it was built from.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderStatusTextView;
import com.obdalio.legacy.ui.R;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other view is reached through the
 * public final fields.
 */
public final class OrderDetailFragmentHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type, so callers can
   * use layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView barcodeButton;

  /**
   * The three guidelines are ConstraintLayout positioning helpers that draw nothing, but bind
   * still requires them, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivCopyOrderNumber;

  @NonNull
  public final TypefaceTextView orderDetailOrderNumberText;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references together, so
   * changing visibility through this field affects several views at once.
   */
  @NonNull
  public final Group orderDetailPickupViewgroup;

  @NonNull
  public final TypefaceButton orderDetailsAddServiceCodeButton;

  @NonNull
  public final TypefaceButton orderDetailsCancelOrderButton;

  @NonNull
  public final TypefaceButton orderDetailsEditButton;

  @NonNull
  public final TypefaceButton orderDetailsTimeSlotEditButton;

  @NonNull
  public final TypefaceTextView orderNumberDate;

  @NonNull
  public final TypefaceTextView orderNumberLabel;

  @NonNull
  public final OrderStatusTextView orderStatus;

  @NonNull
  public final LinearLayout pickupPointView;

  @NonNull
  public final TypefaceTextView pickupTitle;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerMiddle;

  @NonNull
  public final View viewDividerTop;

  /**
   * Private, so bind is the only way to construct a binding, and bind has already confirmed that
   * every argument was found; the constructor itself only stores the references.
   */
  private OrderDetailFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView barcodeButton, @NonNull Guideline guidelineLeftMargin,
      @NonNull Guideline guidelineRightMargin, @NonNull Guideline guidelineTopMargin,
      @NonNull ImageView ivCopyOrderNumber, @NonNull TypefaceTextView orderDetailOrderNumberText,
      @NonNull Group orderDetailPickupViewgroup,
      @NonNull TypefaceButton orderDetailsAddServiceCodeButton,
      @NonNull TypefaceButton orderDetailsCancelOrderButton,
      @NonNull TypefaceButton orderDetailsEditButton,
      @NonNull TypefaceButton orderDetailsTimeSlotEditButton,
      @NonNull TypefaceTextView orderNumberDate, @NonNull TypefaceTextView orderNumberLabel,
      @NonNull OrderStatusTextView orderStatus, @NonNull LinearLayout pickupPointView,
      @NonNull TypefaceTextView pickupTitle, @NonNull View viewDividerBottom,
      @NonNull View viewDividerMiddle, @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.barcodeButton = barcodeButton;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.orderDetailOrderNumberText = orderDetailOrderNumberText;
    this.orderDetailPickupViewgroup = orderDetailPickupViewgroup;
    this.orderDetailsAddServiceCodeButton = orderDetailsAddServiceCodeButton;
    this.orderDetailsCancelOrderButton = orderDetailsCancelOrderButton;
    this.orderDetailsEditButton = orderDetailsEditButton;
    this.orderDetailsTimeSlotEditButton = orderDetailsTimeSlotEditButton;
    this.orderNumberDate = orderNumberDate;
    this.orderNumberLabel = orderNumberLabel;
    this.orderStatus = orderStatus;
    this.pickupPointView = pickupPointView;
    this.pickupTitle = pickupTitle;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerMiddle = viewDividerMiddle;
    this.viewDividerTop = viewDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent is used only to build layout params; if it were
    // true, the inflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.order_detail_fragment_header, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on its own for a view that was already inflated from this layout, not only through
   * inflate.
   */
  @NonNull
  public static OrderDetailFragmentHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies exactly the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labelled block; the return at its end is reached only
    // when all lookups succeed. Example: if barcode_button is found but guideline_left_margin is
    // not, id stays R.id.guideline_left_margin, and control jumps past the remaining lookups to
    // the exception below.
    missingId: {
      id = R.id.barcode_button;
      // findChildViewById searches beneath the root, not the root itself. Its result is cast to
      // the local's type, so a view with this ID but another class throws ClassCastException here
      // rather than yielding null.
      TypefaceTextView barcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.guideline_left_margin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = R.id.guideline_right_margin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = R.id.guideline_top_margin;
      Guideline guidelineTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopMargin == null) {
        break missingId;
      }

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
      Group orderDetailPickupViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPickupViewgroup == null) {
        break missingId;
      }

      id = R.id.order_details_add_service_code_button;
      TypefaceButton orderDetailsAddServiceCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsAddServiceCodeButton == null) {
        break missingId;
      }

      id = R.id.order_details_cancel_order_button;
      TypefaceButton orderDetailsCancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCancelOrderButton == null) {
        break missingId;
      }

      id = R.id.order_details_edit_button;
      TypefaceButton orderDetailsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEditButton == null) {
        break missingId;
      }

      id = R.id.order_details_time_slot_edit_button;
      TypefaceButton orderDetailsTimeSlotEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTimeSlotEditButton == null) {
        break missingId;
      }

      id = R.id.order_number_date;
      TypefaceTextView orderNumberDate = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberDate == null) {
        break missingId;
      }

      id = R.id.order_number_label;
      TypefaceTextView orderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLabel == null) {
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

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_divider_middle;
      View viewDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMiddle == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all the lookups have passed.
      return new OrderDetailFragmentHeaderBinding((ConstraintLayout) rootView, barcodeButton,
          guidelineLeftMargin, guidelineRightMargin, guidelineTopMargin, ivCopyOrderNumber,
          orderDetailOrderNumberText, orderDetailPickupViewgroup, orderDetailsAddServiceCodeButton,
          orderDetailsCancelOrderButton, orderDetailsEditButton, orderDetailsTimeSlotEditButton,
          orderNumberDate, orderNumberLabel, orderStatus, pickupPointView, pickupTitle,
          viewDividerBottom, viewDividerMiddle, viewDividerTop);
    }
    // Converts the numeric ID to its resource name, of the form package:id/entry, so the message
    // ends in, for example, id/order_status when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every binding that is returned has all of its @NonNull
    // fields actually set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
