/*
 * Ties the product-details docking cell layout to typed references to its views, so callers can
 * reach the title, price, quantity and selector views without repeated lookups. Both inflate
 * overloads inflate the layout resource and pass the result to bind. bind looks up each required
 * child by ID, casts it to its expected class and gives all of them to the private constructor. If
 * any lookup fails, no binding is created and a NullPointerException names the missing resource.
 * The instance only holds the references; it adds no listeners and keeps no other state.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

/**
 * Holds final references that are set once in the constructor. They stay valid only while the
 * inflated view tree is in use.
 */
public final class ProductDetailsDockingCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as
   * productDockingCellContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAmountContainer;

  @NonNull
  public final TypefaceTextView addSetButton;

  @NonNull
  public final TypefaceTextView productDetailsInfoButton;

  @NonNull
  public final LinearLayout productDetailsInfoContainer;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout productDockingCellContainer;

  @NonNull
  public final TypefaceTextView productMoreInfoButton;

  @NonNull
  public final LinearLayout productMoreInfoContainer;

  @NonNull
  public final LinearLayout productPriceWrapper;

  @NonNull
  public final LinearLayout productTabSelectorContainer;

  @NonNull
  public final TypefaceTextView productTitle;

  @NonNull
  public final LinearLayout productTitleAmountInfoCellContainer;

  @NonNull
  public final AppCompatTextView productsNotInAssortment;

  @NonNull
  public final AppCompatTextView productsUnavailable;

  /**
   * Declared as a plain View because bind uses this lookup without a cast, so any view class in
   * the layout is accepted.
   */
  @NonNull
  public final View qsDimmer;

  @NonNull
  public final QuantitySelectorView qsvMain;

  @NonNull
  public final TypefaceTextView txtPrice;

  @NonNull
  public final TypefaceTextView txtPriceOld;

  @NonNull
  public final TypefaceTextView txtQuantity;

  @NonNull
  public final TypefaceTextView txtQuantityDetails;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ProductDetailsDockingCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAmountContainer, @NonNull TypefaceTextView addSetButton,
      @NonNull TypefaceTextView productDetailsInfoButton,
      @NonNull LinearLayout productDetailsInfoContainer,
      @NonNull LinearLayout productDockingCellContainer,
      @NonNull TypefaceTextView productMoreInfoButton,
      @NonNull LinearLayout productMoreInfoContainer,
      @NonNull LinearLayout productPriceWrapper,
      @NonNull LinearLayout productTabSelectorContainer, @NonNull TypefaceTextView productTitle,
      @NonNull LinearLayout productTitleAmountInfoCellContainer,
      @NonNull AppCompatTextView productsNotInAssortment,
      @NonNull AppCompatTextView productsUnavailable, @NonNull View qsDimmer,
      @NonNull QuantitySelectorView qsvMain, @NonNull TypefaceTextView txtPrice,
      @NonNull TypefaceTextView txtPriceOld, @NonNull TypefaceTextView txtQuantity,
      @NonNull TypefaceTextView txtQuantityDetails) {
    this.rootView = rootView;
    this.addAmountContainer = addAmountContainer;
    this.addSetButton = addSetButton;
    this.productDetailsInfoButton = productDetailsInfoButton;
    this.productDetailsInfoContainer = productDetailsInfoContainer;
    this.productDockingCellContainer = productDockingCellContainer;
    this.productMoreInfoButton = productMoreInfoButton;
    this.productMoreInfoContainer = productMoreInfoContainer;
    this.productPriceWrapper = productPriceWrapper;
    this.productTabSelectorContainer = productTabSelectorContainer;
    this.productTitle = productTitle;
    this.productTitleAmountInfoCellContainer = productTitleAmountInfoCellContainer;
    this.productsNotInAssortment = productsNotInAssortment;
    this.productsUnavailable = productsUnavailable;
    this.qsDimmer = qsDimmer;
    this.qsvMain = qsvMain;
    this.txtPrice = txtPrice;
    this.txtPriceOld = txtPriceOld;
    this.txtQuantity = txtQuantity;
    this.txtQuantityDetails = txtQuantityDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent until the caller adds it to one.
   */
  @NonNull
  public static ProductDetailsDockingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only for layout params during inflation. If attachToParent is true,
   * parent must be non-null, or the addView call throws.
   */
  @NonNull
  public static ProductDetailsDockingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the root view is what gets returned and bound, not
    // the parent. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.product_details_docking_cell, parent, false);
    // With attachToParent true, the root is added as the last child of parent before binding.
    // Binding itself does not depend on attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every required ID. A missing ID throws
   * NullPointerException, and a view of the wrong class throws ClassCastException from the casts.
   */
  @NonNull
  public static ProductDetailsDockingCellBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, it holds the ID that failed. That
    // value is used for the error message after the block.
    int id;
    // Lookups run in a fixed order, and the first null result breaks out of this labeled block.
    // For example, if add_set_button is absent, id still equals R.id.add_set_button, and none of
    // the later lookups run.
    missingId: {
      id = R.id.add_amount_container;
      LinearLayout addAmountContainer = (LinearLayout) rootView.findViewById(id);
      if (addAmountContainer == null) {
        break missingId;
      }

      id = R.id.add_set_button;
      TypefaceTextView addSetButton = (TypefaceTextView) rootView.findViewById(id);
      if (addSetButton == null) {
        break missingId;
      }

      id = R.id.product_details_info_button;
      TypefaceTextView productDetailsInfoButton = (TypefaceTextView) rootView.findViewById(id);
      if (productDetailsInfoButton == null) {
        break missingId;
      }

      id = R.id.product_details_info_container;
      LinearLayout productDetailsInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (productDetailsInfoContainer == null) {
        break missingId;
      }

      // The root is not searched for here. A failure at this step is therefore a
      // ClassCastException when the root is not a LinearLayout, never a missing-ID error.
      LinearLayout productDockingCellContainer = (LinearLayout) rootView;

      id = R.id.product_more_info_button;
      TypefaceTextView productMoreInfoButton = (TypefaceTextView) rootView.findViewById(id);
      if (productMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.product_more_info_container;
      LinearLayout productMoreInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (productMoreInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_price_wrapper;
      LinearLayout productPriceWrapper = (LinearLayout) rootView.findViewById(id);
      if (productPriceWrapper == null) {
        break missingId;
      }

      id = R.id.product_tab_selector_container;
      LinearLayout productTabSelectorContainer = (LinearLayout) rootView.findViewById(id);
      if (productTabSelectorContainer == null) {
        break missingId;
      }

      id = R.id.product_title;
      TypefaceTextView productTitle = (TypefaceTextView) rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_title_amount_info_cell_container;
      LinearLayout productTitleAmountInfoCellContainer = (LinearLayout) rootView.findViewById(id);
      if (productTitleAmountInfoCellContainer == null) {
        break missingId;
      }

      id = R.id.products_not_in_assortment;
      AppCompatTextView productsNotInAssortment = (AppCompatTextView) rootView.findViewById(id);
      if (productsNotInAssortment == null) {
        break missingId;
      }

      id = R.id.products_unavailable;
      AppCompatTextView productsUnavailable = (AppCompatTextView) rootView.findViewById(id);
      if (productsUnavailable == null) {
        break missingId;
      }

      id = R.id.qs_dimmer;
      View qsDimmer = rootView.findViewById(id);
      if (qsDimmer == null) {
        break missingId;
      }

      id = R.id.qsv_main;
      QuantitySelectorView qsvMain = (QuantitySelectorView) rootView.findViewById(id);
      if (qsvMain == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TypefaceTextView txtPrice = (TypefaceTextView) rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_old;
      TypefaceTextView txtPriceOld = (TypefaceTextView) rootView.findViewById(id);
      if (txtPriceOld == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TypefaceTextView txtQuantity = (TypefaceTextView) rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_quantity_details;
      TypefaceTextView txtQuantityDetails = (TypefaceTextView) rootView.findViewById(id);
      if (txtQuantityDetails == null) {
        break missingId;
      }

      // Reached only after all eighteen child lookups returned non-null. The root is cast again to
      // fill the private root field.
      return new ProductDetailsDockingCellBinding((LinearLayout) rootView, addAmountContainer,
          addSetButton, productDetailsInfoButton, productDetailsInfoContainer,
          productDockingCellContainer, productMoreInfoButton, productMoreInfoContainer,
          productPriceWrapper, productTabSelectorContainer, productTitle,
          productTitleAmountInfoCellContainer, productsNotInAssortment, productsUnavailable,
          qsDimmer, qsvMain, txtPrice, txtPriceOld, txtQuantity, txtQuantityDetails);
    }
    // getResourceName returns the full resource name, formatted as package:type/entry, for the ID
    // of the first failed lookup. It can itself throw if that ID does not resolve in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
