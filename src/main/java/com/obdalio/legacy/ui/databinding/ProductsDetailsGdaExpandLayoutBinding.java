/*
 * Binds the products_details_gda_expand_layout layout, whose root is an ExpandableLayout holding
 * two divider Views, a LinearLayout content container, a LinearLayout toggle with a
 * CheckableImageView, and a TypefaceTextView header. inflate builds the view tree and passes its
 * root to bind, which resolves the children by ID in a fixed order and throws naming the first one
 * absent. productDetailsGdaExpandLayout is not a separate child but the root cast to
 * ExpandableLayout, so it and getRoot return the same object.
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
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.eldevex.jumboclient.modules.ui.view.products.ExpandableLayout;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailsGdaExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View productDetailsExpandBottomDivider;

  @NonNull
  public final View productDetailsExpandTopDivider;

  @NonNull
  public final LinearLayout productDetailsGdaContentContainer;

  /**
   * Same object as rootView, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final ExpandableLayout productDetailsGdaExpandLayout;

  @NonNull
  public final LinearLayout productDetailsGdaExpandToggle;

  @NonNull
  public final CheckableImageView productDetailsGdaToggleImage;

  @NonNull
  public final TypefaceTextView productDetailsHeaderGda;

  private ProductsDetailsGdaExpandLayoutBinding(@NonNull ExpandableLayout rootView,
      @NonNull View productDetailsExpandBottomDivider, @NonNull View productDetailsExpandTopDivider,
      @NonNull LinearLayout productDetailsGdaContentContainer,
      @NonNull ExpandableLayout productDetailsGdaExpandLayout,
      @NonNull LinearLayout productDetailsGdaExpandToggle,
      @NonNull CheckableImageView productDetailsGdaToggleImage,
      @NonNull TypefaceTextView productDetailsHeaderGda) {
    this.rootView = rootView;
    this.productDetailsExpandBottomDivider = productDetailsExpandBottomDivider;
    this.productDetailsExpandTopDivider = productDetailsExpandTopDivider;
    this.productDetailsGdaContentContainer = productDetailsGdaContentContainer;
    this.productDetailsGdaExpandLayout = productDetailsGdaExpandLayout;
    this.productDetailsGdaExpandToggle = productDetailsGdaExpandToggle;
    this.productDetailsGdaToggleImage = productDetailsGdaToggleImage;
    this.productDetailsHeaderGda = productDetailsHeaderGda;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsGdaExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsGdaExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.products_details_gda_expand_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsGdaExpandLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, so the error can name it.
    int id;
    // Order matters for the error: bottom divider, top divider, content container, toggle, toggle
    // image, header; if both dividers are missing, only the bottom one is reported, since its
    // lookup runs first and breaks.
    missingId: {
      id = R.id.product_details_expand_bottom_divider;
      View productDetailsExpandBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsExpandBottomDivider == null) {
        break missingId;
      }

      id = R.id.product_details_expand_top_divider;
      View productDetailsExpandTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsExpandTopDivider == null) {
        break missingId;
      }

      id = R.id.product_details_gda_content_container;
      LinearLayout productDetailsGdaContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGdaContentContainer == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not an ExpandableLayout throws ClassCastException
      // here, ahead of any missing toggle, toggle image or header.
      ExpandableLayout productDetailsGdaExpandLayout = (ExpandableLayout) rootView;

      id = R.id.product_details_gda_expand_toggle;
      LinearLayout productDetailsGdaExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGdaExpandToggle == null) {
        break missingId;
      }

      id = R.id.product_details_gda_toggle_image;
      // A view under this ID that is not a CheckableImageView throws ClassCastException on
      // assignment.
      CheckableImageView productDetailsGdaToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGdaToggleImage == null) {
        break missingId;
      }

      id = R.id.product_details_header_gda;
      TypefaceTextView productDetailsHeaderGda = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsHeaderGda == null) {
        break missingId;
      }

      return new ProductsDetailsGdaExpandLayoutBinding((ExpandableLayout) rootView,
          productDetailsExpandBottomDivider, productDetailsExpandTopDivider,
          productDetailsGdaContentContainer, productDetailsGdaExpandLayout,
          productDetailsGdaExpandToggle, productDetailsGdaToggleImage, productDetailsHeaderGda);
    }
    // Resolves the ID left by the break into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
