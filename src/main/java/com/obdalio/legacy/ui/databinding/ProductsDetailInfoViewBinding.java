/*
 * Binds the products_detail_info_view layout to typed fields: a ProductInfoView root, seven
 * TypefaceTextView children and one ImageView. Both inflate overloads end in bind, which looks up
 * each child by resource ID in a fixed order and builds the instance only when every one is found.
 * The binding holds nothing but these final view references, so callers read the header, body,
 * allergens, link and image views from the public fields, and getRoot returns the same view that
 * bind received.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.products.ProductInfoView;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailInfoViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to ProductInfoView, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final ProductInfoView rootView;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewAllergensBody;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewBody;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewBottom;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewHeader;

  @NonNull
  public final ImageView productDetailsInfoViewImage;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewLinkTxt;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewSubHeader;

  @NonNull
  public final TypefaceTextView productDetailsInfoViewSubTxt;

  private ProductsDetailInfoViewBinding(@NonNull ProductInfoView rootView,
      @NonNull TypefaceTextView productDetailsInfoViewAllergensBody,
      @NonNull TypefaceTextView productDetailsInfoViewBody,
      @NonNull TypefaceTextView productDetailsInfoViewBottom,
      @NonNull TypefaceTextView productDetailsInfoViewHeader,
      @NonNull ImageView productDetailsInfoViewImage,
      @NonNull TypefaceTextView productDetailsInfoViewLinkTxt,
      @NonNull TypefaceTextView productDetailsInfoViewSubHeader,
      @NonNull TypefaceTextView productDetailsInfoViewSubTxt) {
    this.rootView = rootView;
    this.productDetailsInfoViewAllergensBody = productDetailsInfoViewAllergensBody;
    this.productDetailsInfoViewBody = productDetailsInfoViewBody;
    this.productDetailsInfoViewBottom = productDetailsInfoViewBottom;
    this.productDetailsInfoViewHeader = productDetailsInfoViewHeader;
    this.productDetailsInfoViewImage = productDetailsInfoViewImage;
    this.productDetailsInfoViewLinkTxt = productDetailsInfoViewLinkTxt;
    this.productDetailsInfoViewSubHeader = productDetailsInfoViewSubHeader;
    this.productDetailsInfoViewSubTxt = productDetailsInfoViewSubTxt;
  }

  @Override
  @NonNull
  public ProductInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params while attachToRoot stays
    // false; attaching by hand below keeps bind working on the layout root, since inflate returns
    // the parent instead when it attaches.
    View root = inflater.inflate(R.layout.products_detail_info_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailInfoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, so the error can name it.
    int id;
    // Each lookup sets id before its null check, so a break leaves id on the first missing view in
    // this order; if only the header is absent, the allergens, body and bottom lookups succeed and
    // id stays R.id.product_details_info_view_header.
    missingId: {
      id = R.id.product_details_info_view_allergens_body;
      // findChildViewById returns a generic type, so a view with this ID but another class throws
      // ClassCastException on assignment instead of giving null.
      TypefaceTextView productDetailsInfoViewAllergensBody = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewAllergensBody == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_body;
      TypefaceTextView productDetailsInfoViewBody = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewBody == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_bottom;
      TypefaceTextView productDetailsInfoViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewBottom == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_header;
      TypefaceTextView productDetailsInfoViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewHeader == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_image;
      ImageView productDetailsInfoViewImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewImage == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_link_txt;
      TypefaceTextView productDetailsInfoViewLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewLinkTxt == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_sub_header;
      TypefaceTextView productDetailsInfoViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewSubHeader == null) {
        break missingId;
      }

      id = R.id.product_details_info_view_sub_txt;
      TypefaceTextView productDetailsInfoViewSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoViewSubTxt == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new ProductsDetailInfoViewBinding((ProductInfoView) rootView,
          productDetailsInfoViewAllergensBody, productDetailsInfoViewBody,
          productDetailsInfoViewBottom, productDetailsInfoViewHeader, productDetailsInfoViewImage,
          productDetailsInfoViewLinkTxt, productDetailsInfoViewSubHeader,
          productDetailsInfoViewSubTxt);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // names the view; the failure surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
