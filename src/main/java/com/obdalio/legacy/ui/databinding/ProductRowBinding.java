/*
 * Binds the product row layout, giving typed access to its image, badge, price, quantity and title
 * views plus a nested binding for the set-button layout. inflate puts the layout's views directly
 * into the caller's parent and then binds against that parent, so the parent acts as the root.
 * bind looks up every child in a fixed order and stops at the first absent one, throwing with that
 * view's resource name; a returned binding therefore has every field filled.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.ProductDetailBadgeView;
import com.obdalio.legacy.ui.R;
import com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicompose.images.AsyncImageBridgeView;

public final class ProductRowBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the caller's parent, since the layout's views are added
   * into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final AsyncImageBridgeView imgProduct;

  @NonNull
  public final FrameLayout imgWrapper;

  @NonNull
  public final ProductDetailBadgeView pdbvBadgeImage;

  @NonNull
  public final LinearLayout productListRowPriceQuantityWrapper;

  @NonNull
  public final TypefaceTextView productListRowUnavailable;

  /**
   * Held as a plain View, so only base View calls are available without a cast.
   */
  @NonNull
  public final View qsDimmer;

  @NonNull
  public final QuantitySelectorView qsvMain;

  /**
   * Not a view but the binding of the included set-button layout; its own fields reach the views
   * inside it.
   */
  @NonNull
  public final ViewRetailSetButtonBinding setButton;

  @NonNull
  public final TypefaceTextView txtPrice;

  @NonNull
  public final TypefaceTextView txtPriceOld;

  @NonNull
  public final TypefaceTextView txtQuantity;

  @NonNull
  public final TypefaceTextView txtQuantityDetails;

  @NonNull
  public final TypefaceTextView txtTitle;

  private ProductRowBinding(@NonNull View rootView, @NonNull LinearLayout contentRow,
      @NonNull ImageView imgCheckmark, @NonNull AsyncImageBridgeView imgProduct,
      @NonNull FrameLayout imgWrapper, @NonNull ProductDetailBadgeView pdbvBadgeImage,
      @NonNull LinearLayout productListRowPriceQuantityWrapper,
      @NonNull TypefaceTextView productListRowUnavailable, @NonNull View qsDimmer,
      @NonNull QuantitySelectorView qsvMain, @NonNull ViewRetailSetButtonBinding setButton,
      @NonNull TypefaceTextView txtPrice, @NonNull TypefaceTextView txtPriceOld,
      @NonNull TypefaceTextView txtQuantity, @NonNull TypefaceTextView txtQuantityDetails,
      @NonNull TypefaceTextView txtTitle) {
    this.rootView = rootView;
    this.contentRow = contentRow;
    this.imgCheckmark = imgCheckmark;
    this.imgProduct = imgProduct;
    this.imgWrapper = imgWrapper;
    this.pdbvBadgeImage = pdbvBadgeImage;
    this.productListRowPriceQuantityWrapper = productListRowPriceQuantityWrapper;
    this.productListRowUnavailable = productListRowUnavailable;
    this.qsDimmer = qsDimmer;
    this.qsvMain = qsvMain;
    this.setButton = setButton;
    this.txtPrice = txtPrice;
    this.txtPriceOld = txtPriceOld;
    this.txtQuantity = txtQuantity;
    this.txtQuantityDetails = txtQuantityDetails;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time; this check names the argument rather than
    // failing later in inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to the non-null parent and its return value is unused, since bind
    // searches from parent.
    inflater.inflate(R.layout.product_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id keeps the one that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only the path where all
    // children are found reaches the return.
    missingId: {
      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.img_checkmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      id = R.id.img_product;
      AsyncImageBridgeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_wrapper;
      FrameLayout imgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imgWrapper == null) {
        break missingId;
      }

      id = R.id.pdbv_badgeImage;
      ProductDetailBadgeView pdbvBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (pdbvBadgeImage == null) {
        break missingId;
      }

      id = R.id.product_list_row_price_quantity_wrapper;
      LinearLayout productListRowPriceQuantityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productListRowPriceQuantityWrapper == null) {
        break missingId;
      }

      id = R.id.product_list_row_unavailable;
      TypefaceTextView productListRowUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (productListRowUnavailable == null) {
        break missingId;
      }

      id = R.id.qs_dimmer;
      View qsDimmer = ViewBindings.findChildViewById(rootView, id);
      if (qsDimmer == null) {
        break missingId;
      }

      id = R.id.qsv_main;
      QuantitySelectorView qsvMain = ViewBindings.findChildViewById(rootView, id);
      if (qsvMain == null) {
        break missingId;
      }

      id = R.id.set_button;
      // Found as a plain View because this id marks an included layout, which is wrapped in its
      // own binding next.
      View setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws from there if one is
      // missing, before any of the lookups below run.
      ViewRetailSetButtonBinding binding_setButton = ViewRetailSetButtonBinding.bind(setButton);

      id = R.id.txt_price;
      TypefaceTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_old;
      TypefaceTextView txtPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOld == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TypefaceTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_quantity_details;
      TypefaceTextView txtQuantityDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityDetails == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw set_button view, is what the constructor receives.
      return new ProductRowBinding(rootView, contentRow, imgCheckmark, imgProduct, imgWrapper,
          pdbvBadgeImage, productListRowPriceQuantityWrapper, productListRowUnavailable, qsDimmer,
          qsvMain, binding_setButton, txtPrice, txtPriceOld, txtQuantity, txtQuantityDetails,
          txtTitle);
    }
    // id is the last value assigned before the break, so it names the first missing child in
    // lookup order; if txt_price and txt_title are both absent, only txt_price is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
