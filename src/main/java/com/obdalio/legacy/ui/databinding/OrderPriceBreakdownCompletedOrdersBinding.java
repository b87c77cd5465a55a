/*
 * Binds the views of the order_price_breakdown_completed_orders layout to typed fields, so callers
 * reach each row without their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which then call bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by id in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. A built binding holds
 * only final references, so it carries no mutable state and needs no further setup.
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

/**
 * Holds the root plus one reference per required view found in the inflated layout; every field is
 * final and set once by the constructor, which only bind calls, so a built instance never has a
 * null field.
 */
public final class OrderPriceBreakdownCompletedOrdersBinding implements ViewBinding {
  /**
   * Root of the bound layout; it must be a LinearLayout because bind casts the view it is given to
   * that type before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is looked up by its own id in bind, and the generic lookup result is
   * cast on assignment, so a field's declared type must match the view's class in the layout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TypefaceTextView orderDetailAmountCostCrates;

  @NonNull
  public final LinearLayout orderDetailAmountCostCratesContainer;

  @NonNull
  public final TypefaceTextView orderDetailAmountCostPickUpPoint;

  @NonNull
  public final LinearLayout orderDetailAmountCostPickUpPointContainer;

  @NonNull
  public final TypefaceTextView orderDetailAmountCostPlasticBags;

  @NonNull
  public final LinearLayout orderDetailAmountCostPlasticBagsContainer;

  @NonNull
  public final TypefaceTextView orderDetailAmountDeposit;

  @NonNull
  public final LinearLayout orderDetailAmountDepositContainer;

  @NonNull
  public final LinearLayout orderDetailAmountExcludingVatContainer;

  @NonNull
  public final TypefaceTextView orderDetailAmountExcludingVatText;

  @NonNull
  public final TypefaceTextView orderDetailAmountTaxHigh;

  @NonNull
  public final LinearLayout orderDetailAmountTaxHighContainer;

  @NonNull
  public final TypefaceTextView orderDetailAmountTaxLow;

  @NonNull
  public final LinearLayout orderDetailAmountTaxLowContainer;

  /**
   * Separate title views are bound only for crates and plastic bags; the pick-up point and deposit
   * rows have just an amount view and a container here.
   */
  @NonNull
  public final TypefaceTextView orderDetailAmountTitleCostCrates;

  @NonNull
  public final TypefaceTextView orderDetailAmountTitleCostPlasticBags;

  @NonNull
  public final TypefaceTextView orderDetailDepositReturned;

  @NonNull
  public final LinearLayout orderDetailDepositReturnedContainer;

  @NonNull
  public final TypefaceTextView orderDetailLabelTaxLow;

  @NonNull
  public final LinearLayout orderDetailProductOrderLevelDiscountsContainer;

  @NonNull
  public final LinearLayout orderDetailProductPromotionsContainer;

  @NonNull
  public final TypefaceTextView orderDetailSubtotalWithoutDiscountsAmount;

  @NonNull
  public final LinearLayout orderDetailSubtotalWithoutDiscountsContainer;

  @NonNull
  public final TypefaceTextView orderDetailTotalAmount;

  @NonNull
  public final TypefaceTextView orderDetailTotalAmountTitle;

  @NonNull
  public final TypefaceTextView orderDetailTotalPaimentCompleted;

  @NonNull
  public final LinearLayout orderDetailTotalPaimentCompletedContainer;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without further checks. Its parameter order must match
   * the argument order in bind, and many neighbouring parameters share a type, so a swapped pair
   * would still compile.
   */
  private OrderPriceBreakdownCompletedOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView orderDetailAmountCostCrates,
      @NonNull LinearLayout orderDetailAmountCostCratesContainer,
      @NonNull TypefaceTextView orderDetailAmountCostPickUpPoint,
      @NonNull LinearLayout orderDetailAmountCostPickUpPointContainer,
      @NonNull TypefaceTextView orderDetailAmountCostPlasticBags,
      @NonNull LinearLayout orderDetailAmountCostPlasticBagsContainer,
      @NonNull TypefaceTextView orderDetailAmountDeposit,
      @NonNull LinearLayout orderDetailAmountDepositContainer,
      @NonNull LinearLayout orderDetailAmountExcludingVatContainer,
      @NonNull TypefaceTextView orderDetailAmountExcludingVatText,
      @NonNull TypefaceTextView orderDetailAmountTaxHigh,
      @NonNull LinearLayout orderDetailAmountTaxHighContainer,
      @NonNull TypefaceTextView orderDetailAmountTaxLow,
      @NonNull LinearLayout orderDetailAmountTaxLowContainer,
      @NonNull TypefaceTextView orderDetailAmountTitleCostCrates,
      @NonNull TypefaceTextView orderDetailAmountTitleCostPlasticBags,
      @NonNull TypefaceTextView orderDetailDepositReturned,
      @NonNull LinearLayout orderDetailDepositReturnedContainer,
      @NonNull TypefaceTextView orderDetailLabelTaxLow,
      @NonNull LinearLayout orderDetailProductOrderLevelDiscountsContainer,
      @NonNull LinearLayout orderDetailProductPromotionsContainer,
      @NonNull TypefaceTextView orderDetailSubtotalWithoutDiscountsAmount,
      @NonNull LinearLayout orderDetailSubtotalWithoutDiscountsContainer,
      @NonNull TypefaceTextView orderDetailTotalAmount,
      @NonNull TypefaceTextView orderDetailTotalAmountTitle,
      @NonNull TypefaceTextView orderDetailTotalPaimentCompleted,
      @NonNull LinearLayout orderDetailTotalPaimentCompletedContainer) {
    // Plain assignments with no changes to any view, so creating a binding leaves the layout
    // exactly as it was inflated.
    this.rootView = rootView;
    this.orderDetailAmountCostCrates = orderDetailAmountCostCrates;
    this.orderDetailAmountCostCratesContainer = orderDetailAmountCostCratesContainer;
    this.orderDetailAmountCostPickUpPoint = orderDetailAmountCostPickUpPoint;
    this.orderDetailAmountCostPickUpPointContainer = orderDetailAmountCostPickUpPointContainer;
    this.orderDetailAmountCostPlasticBags = orderDetailAmountCostPlasticBags;
    this.orderDetailAmountCostPlasticBagsContainer = orderDetailAmountCostPlasticBagsContainer;
    this.orderDetailAmountDeposit = orderDetailAmountDeposit;
    this.orderDetailAmountDepositContainer = orderDetailAmountDepositContainer;
    this.orderDetailAmountExcludingVatContainer = orderDetailAmountExcludingVatContainer;
    this.orderDetailAmountExcludingVatText = orderDetailAmountExcludingVatText;
    this.orderDetailAmountTaxHigh = orderDetailAmountTaxHigh;
    this.orderDetailAmountTaxHighContainer = orderDetailAmountTaxHighContainer;
    this.orderDetailAmountTaxLow = orderDetailAmountTaxLow;
    this.orderDetailAmountTaxLowContainer = orderDetailAmountTaxLowContainer;
    this.orderDetailAmountTitleCostCrates = orderDetailAmountTitleCostCrates;
    this.orderDetailAmountTitleCostPlasticBags = orderDetailAmountTitleCostPlasticBags;
    this.orderDetailDepositReturned = orderDetailDepositReturned;
    this.orderDetailDepositReturnedContainer = orderDetailDepositReturnedContainer;
    this.orderDetailLabelTaxLow = orderDetailLabelTaxLow;
    this.orderDetailProductOrderLevelDiscountsContainer = orderDetailProductOrderLevelDiscountsContainer;
    this.orderDetailProductPromotionsContainer = orderDetailProductPromotionsContainer;
    this.orderDetailSubtotalWithoutDiscountsAmount = orderDetailSubtotalWithoutDiscountsAmount;
    this.orderDetailSubtotalWithoutDiscountsContainer = orderDetailSubtotalWithoutDiscountsContainer;
    this.orderDetailTotalAmount = orderDetailTotalAmount;
    this.orderDetailTotalAmountTitle = orderDetailTotalAmountTitle;
    this.orderDetailTotalPaimentCompleted = orderDetailTotalPaimentCompleted;
    this.orderDetailTotalPaimentCompletedContainer = orderDetailTotalPaimentCompletedContainer;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers get the
   * root without a cast; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with no parent, LayoutInflater builds no LayoutParams
   * for the root, so the root's layout_width and layout_height attributes are not applied until
   * the caller adds it to a parent with params of its own.
   */
  @NonNull
  public static OrderPriceBreakdownCompletedOrdersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; when attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static OrderPriceBreakdownCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a given parent still supplies the LayoutParams built from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.order_price_breakdown_completed_orders, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs,
    // and addView uses the LayoutParams set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any root view, for example one inflated elsewhere, as long as it is a LinearLayout
   * and every listed id exists among its descendants; ViewBindings.findChildViewById searches the
   * descendants and returns null when an id is absent.
   */
  @NonNull
  public static OrderPriceBreakdownCompletedOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the code after this block with id still holding the id that
    // failed, so only the success path reaches the return. For example, if the deposit container
    // is absent, lookups stop there and the message names order_detail_amount_deposit_container;
    // later ids are never checked.
    missingId: {
      // Lookups run in this fixed order and only the first missing id is reported, so restoring
      // one missing view may expose the next one on the following run.
      id = R.id.order_detail_amount_costCrates;
      TypefaceTextView orderDetailAmountCostCrates = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountCostCrates == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_costCrates_container;
      LinearLayout orderDetailAmountCostCratesContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountCostCratesContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_costPickUpPoint;
      TypefaceTextView orderDetailAmountCostPickUpPoint = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountCostPickUpPoint == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_costPickUpPoint_container;
      LinearLayout orderDetailAmountCostPickUpPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountCostPickUpPointContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_costPlasticBags;
      TypefaceTextView orderDetailAmountCostPlasticBags = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountCostPlasticBags == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_costPlasticBags_container;
      LinearLayout orderDetailAmountCostPlasticBagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountCostPlasticBagsContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_deposit;
      TypefaceTextView orderDetailAmountDeposit = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountDeposit == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_deposit_container;
      LinearLayout orderDetailAmountDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountDepositContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_excluding_vat_container;
      LinearLayout orderDetailAmountExcludingVatContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountExcludingVatContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_excluding_vat_text;
      TypefaceTextView orderDetailAmountExcludingVatText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountExcludingVatText == null) {
        break missingId;
      }

      // The high and low tax rates each have an amount view and a container, but only the low rate
      // also has a label view, orderDetailLabelTaxLow, found further down; no label is bound for
      // the high rate.
      id = R.id.order_detail_amount_tax_high;
      TypefaceTextView orderDetailAmountTaxHigh = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTaxHigh == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_tax_high_container;
      LinearLayout orderDetailAmountTaxHighContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTaxHighContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_tax_low;
      TypefaceTextView orderDetailAmountTaxLow = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTaxLow == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_tax_low_container;
      LinearLayout orderDetailAmountTaxLowContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTaxLowContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_title_costCrates;
      TypefaceTextView orderDetailAmountTitleCostCrates = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTitleCostCrates == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_title_costPlasticBags;
      TypefaceTextView orderDetailAmountTitleCostPlasticBags = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTitleCostPlasticBags == null) {
        break missingId;
      }

      id = R.id.order_detail_deposit_returned;
      TypefaceTextView orderDetailDepositReturned = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDepositReturned == null) {
        break missingId;
      }

      id = R.id.order_detail_deposit_returned_container;
      LinearLayout orderDetailDepositReturnedContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDepositReturnedContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_label_tax_low;
      TypefaceTextView orderDetailLabelTaxLow = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLabelTaxLow == null) {
        break missingId;
      }

      // bind checks only that each of these two containers exists, not what it holds.
      id = R.id.order_detail_product_order_level_discounts_container;
      LinearLayout orderDetailProductOrderLevelDiscountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductOrderLevelDiscountsContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_product_promotions_container;
      LinearLayout orderDetailProductPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProductPromotionsContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_subtotal_without_discounts_amount;
      TypefaceTextView orderDetailSubtotalWithoutDiscountsAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSubtotalWithoutDiscountsAmount == null) {
        break missingId;
      }

      id = R.id.order_detail_subtotal_without_discounts_container;
      LinearLayout orderDetailSubtotalWithoutDiscountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailSubtotalWithoutDiscountsContainer == null) {
        break missingId;
      }

      id = R.id.order_detail_total_amount;
      TypefaceTextView orderDetailTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalAmount == null) {
        break missingId;
      }

      id = R.id.order_detail_total_amount_title;
      TypefaceTextView orderDetailTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_total_paiment_completed;
      TypefaceTextView orderDetailTotalPaimentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPaimentCompleted == null) {
        break missingId;
      }

      id = R.id.order_detail_total_paiment_completed_container;
      LinearLayout orderDetailTotalPaimentCompletedContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalPaimentCompletedContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout, and no binding is created in that case.
      return new OrderPriceBreakdownCompletedOrdersBinding((LinearLayout) rootView,
          orderDetailAmountCostCrates, orderDetailAmountCostCratesContainer,
          orderDetailAmountCostPickUpPoint, orderDetailAmountCostPickUpPointContainer,
          orderDetailAmountCostPlasticBags, orderDetailAmountCostPlasticBagsContainer,
          orderDetailAmountDeposit, orderDetailAmountDepositContainer,
          orderDetailAmountExcludingVatContainer, orderDetailAmountExcludingVatText,
          orderDetailAmountTaxHigh, orderDetailAmountTaxHighContainer, orderDetailAmountTaxLow,
          orderDetailAmountTaxLowContainer, orderDetailAmountTitleCostCrates,
          orderDetailAmountTitleCostPlasticBags, orderDetailDepositReturned,
          orderDetailDepositReturnedContainer, orderDetailLabelTaxLow,
          orderDetailProductOrderLevelDiscountsContainer, orderDetailProductPromotionsContainer,
          orderDetailSubtotalWithoutDiscountsAmount, orderDetailSubtotalWithoutDiscountsContainer,
          orderDetailTotalAmount, orderDetailTotalAmountTitle, orderDetailTotalPaimentCompleted,
          orderDetailTotalPaimentCompletedContainer);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException rather than a resource exception, so
    // callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
