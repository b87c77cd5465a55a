/*
 * Connects one inflated price-breakdown layout to typed Java references: it finds 23 child views
 * by resource id and keeps them in final fields, next to the layout's root. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or they call bind
 * on a tree that is already inflated. bind looks up every view before calling the private
 * constructor, so an instance only exists when all lookups succeeded. The object holds no other
 * state and nothing in it changes after construction, so it stays tied to the one view tree it was
 * built from.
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
 * Only the static factories can create an instance, because the constructor is private; to point
 * at a different view tree, call bind again rather than changing this one.
 */
public final class OrderPriceBreakdownOngoingOrdersBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null in practice, because bind throws before construction if any
   * lookup returns null.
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

  @NonNull
  public final TypefaceTextView orderDetailAmountTitleCostCrates;

  @NonNull
  public final TypefaceTextView orderDetailAmountTitleCostPlasticBags;

  @NonNull
  public final TypefaceTextView orderDetailLabelTaxLow;

  /**
   * Typed only as a LinearLayout; this class finds the view and adds no children to it.
   */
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

  private OrderPriceBreakdownOngoingOrdersBinding(@NonNull LinearLayout rootView,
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
      @NonNull TypefaceTextView orderDetailLabelTaxLow,
      @NonNull LinearLayout orderDetailProductOrderLevelDiscountsContainer,
      @NonNull LinearLayout orderDetailProductPromotionsContainer,
      @NonNull TypefaceTextView orderDetailSubtotalWithoutDiscountsAmount,
      @NonNull LinearLayout orderDetailSubtotalWithoutDiscountsContainer,
      @NonNull TypefaceTextView orderDetailTotalAmount,
      @NonNull TypefaceTextView orderDetailTotalAmountTitle) {
    // Plain reference assignments: the fields point at the live views in the tree, so changes made
    // through them show on screen.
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
    this.orderDetailLabelTaxLow = orderDetailLabelTaxLow;
    this.orderDetailProductOrderLevelDiscountsContainer = orderDetailProductOrderLevelDiscountsContainer;
    this.orderDetailProductPromotionsContainer = orderDetailProductPromotionsContainer;
    this.orderDetailSubtotalWithoutDiscountsAmount = orderDetailSubtotalWithoutDiscountsAmount;
    this.orderDetailSubtotalWithoutDiscountsContainer = orderDetailSubtotalWithoutDiscountsContainer;
    this.orderDetailTotalAmount = orderDetailTotalAmount;
    this.orderDetailTotalAmountTitle = orderDetailTotalAmountTitle;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPriceBreakdownOngoingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the root is added to some container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static OrderPriceBreakdownOngoingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, even when the caller asked to attach. With
    // true it would return the parent, not the layout's root, and bind would then search from the
    // wrong view. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.order_price_breakdown_ongoing_orders, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, after inflation, so root keeps pointing at the inflated
      // layout's own top view.
      parent.addView(root);
    }
    // Any missing view makes bind throw; the inflated view is then lost to the caller, and if
    // attachToParent was true it stays added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderPriceBreakdownOngoingOrdersBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // A labelled block stands in for a goto: each failed check jumps to the code after the block
    // while id still holds the id it was looking for. Example: if the first two lookups succeed
    // and the third returns null, id is left at order_detail_amount_costPickUpPoint, the remaining
    // 20 lookups are skipped, and the error names that id.
    missingId: {
      // The order of these checks decides which id is reported when several are missing: only the
      // first missing one in this sequence appears in the message.
      id = R.id.order_detail_amount_costCrates;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. If a view has the id but another class, the generic result's implicit cast throws a
      // ClassCastException here instead of reaching the missing-view error.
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

      id = R.id.order_detail_label_tax_low;
      TypefaceTextView orderDetailLabelTaxLow = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLabelTaxLow == null) {
        break missingId;
      }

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

      // Last lookup; the return below is reached only when none of the 23 checks above broke out.
      id = R.id.order_detail_total_amount_title;
      TypefaceTextView orderDetailTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalAmountTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so swapping two of them still compiles but binds the wrong view to a field.
      return new OrderPriceBreakdownOngoingOrdersBinding((LinearLayout) rootView,
          orderDetailAmountCostCrates, orderDetailAmountCostCratesContainer,
          orderDetailAmountCostPickUpPoint, orderDetailAmountCostPickUpPointContainer,
          orderDetailAmountCostPlasticBags, orderDetailAmountCostPlasticBagsContainer,
          orderDetailAmountDeposit, orderDetailAmountDepositContainer,
          orderDetailAmountExcludingVatContainer, orderDetailAmountExcludingVatText,
          orderDetailAmountTaxHigh, orderDetailAmountTaxHighContainer, orderDetailAmountTaxLow,
          orderDetailAmountTaxLowContainer, orderDetailAmountTitleCostCrates,
          orderDetailAmountTitleCostPlasticBags, orderDetailLabelTaxLow,
          orderDetailProductOrderLevelDiscountsContainer, orderDetailProductPromotionsContainer,
          orderDetailSubtotalWithoutDiscountsAmount, orderDetailSubtotalWithoutDiscountsContainer,
          orderDetailTotalAmount, orderDetailTotalAmountTitle);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric id back into its
    // full name, package:type/entry, so the message shows a name ending in
    // id/order_detail_total_amount instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers that don't catch it
    // crash at bind time rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
