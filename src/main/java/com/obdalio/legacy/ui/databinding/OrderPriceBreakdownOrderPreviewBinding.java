/*
 * Inflates the order price breakdown layout and resolves twenty-three of its child views by id
 * into public final fields, so callers can set texts and reach containers without repeated
 * lookups. Both inflate overloads funnel into bind. bind does every lookup once, in a fixed order,
 * and then either builds the binding or throws on the first id it cannot find. The root must be a
 * LinearLayout, because bind casts it to one. The binding holds only view references, keeps no
 * other state and needs no particular call order after construction.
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
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from the static factories, since the constructor is private.
 */
public final class OrderPriceBreakdownOrderPreviewBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, handed out by getRoot; it is private, so other code
   * reaches it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is non-null once a binding exists, because bind refuses to build one while
   * any of these views is absent.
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
   * Only the container view itself is bound here; views added inside it later are not fields of
   * this binding.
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

  /**
   * Only bind calls this, and it passes views it has already null-checked, so nothing is checked
   * again here. Argument order matters because adjacent parameters of the same type would swap
   * silently. For example, orderDetailAmountTaxLow and orderDetailAmountTaxLowContainer differ in
   * type and cannot be swapped, but orderDetailAmountTitleCostCrates and
   * orderDetailAmountTitleCostPlasticBags share a type and can be.
   */
  private OrderPriceBreakdownOrderPreviewBinding(@NonNull LinearLayout rootView,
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
   * Returns the LinearLayout the layout was inflated into, ready to pass to setContentView or add
   * to a parent; the covariant return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached; use the three-argument overload when the root will live inside a known ViewGroup.
   */
  @NonNull
  public static OrderPriceBreakdownOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root receives layout params that match that parent, but
   * always with attach set to false. Attaching inside inflate would return the parent instead of
   * the root, and bind would then search the wrong view. When attachToParent is true, parent must
   * be non-null, since addView is called on it directly.
   */
  @NonNull
  public static OrderPriceBreakdownOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_price_breakdown_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required view is missing the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Returns a binding only if all twenty-three views are found under rootView; otherwise it throws
   * NullPointerException naming the first missing id. rootView must be a LinearLayout, or the cast
   * when the binding is built throws ClassCastException.
   */
  @NonNull
  public static OrderPriceBreakdownOrderPreviewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The labeled block routes every failed lookup, through a single break, to the shared throw
    // after it; the return inside the block is reached only when no break fired.
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the earliest
      // one. For example, with both the crates text and the total amount missing, the crates id is
      // reported.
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

      id = R.id.order_detail_total_amount_title;
      TypefaceTextView orderDetailTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTotalAmountTitle == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above; the cast requires the layout's root
      // element to be a LinearLayout.
      return new OrderPriceBreakdownOrderPreviewBinding((LinearLayout) rootView,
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
    // Reached only through a break, while id still holds the id that failed. getResourceName turns
    // it into the full package:type/entry name for the message, and it throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
