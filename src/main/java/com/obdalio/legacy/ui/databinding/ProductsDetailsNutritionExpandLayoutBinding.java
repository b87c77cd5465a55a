/*
 * Binds the nutrition expand layout and exposes its dividers, header text, content container,
 * toggle row, toggle image and disclaimer as typed fields of one object. The callers use inflate,
 * which builds the tree and then calls bind, or they call bind on a root they already have. bind
 * resolves the children one by one and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException for the first child that is absent. The expand-layout
 * field is the root view itself, cast to ExpandableLayout, not a separate child.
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

public final class ProductsDetailsNutritionExpandLayoutBinding implements ViewBinding {
  /**
   * Same object as productDetailsNutritionExpandLayout; getRoot returns it.
   */
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final View productDetailsExpandBottomDivider;

  @NonNull
  public final View productDetailsExpandTopDivider;

  @NonNull
  public final TypefaceTextView productDetailsHeaderNutrition;

  @NonNull
  public final LinearLayout productDetailsNutritionContentContainer;

  /**
   * Filled by casting the root, so code that holds either field touches the same layout.
   */
  @NonNull
  public final ExpandableLayout productDetailsNutritionExpandLayout;

  @NonNull
  public final LinearLayout productDetailsNutritionExpandToggle;

  @NonNull
  public final CheckableImageView productDetailsNutritionToggleImage;

  @NonNull
  public final TypefaceTextView productNutritionDisclaimer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null.
   */
  private ProductsDetailsNutritionExpandLayoutBinding(@NonNull ExpandableLayout rootView,
      @NonNull View productDetailsExpandBottomDivider,
      @NonNull View productDetailsExpandTopDivider,
      @NonNull TypefaceTextView productDetailsHeaderNutrition,
      @NonNull LinearLayout productDetailsNutritionContentContainer,
      @NonNull ExpandableLayout productDetailsNutritionExpandLayout,
      @NonNull LinearLayout productDetailsNutritionExpandToggle,
      @NonNull CheckableImageView productDetailsNutritionToggleImage,
      @NonNull TypefaceTextView productNutritionDisclaimer) {
    this.rootView = rootView;
    this.productDetailsExpandBottomDivider = productDetailsExpandBottomDivider;
    this.productDetailsExpandTopDivider = productDetailsExpandTopDivider;
    this.productDetailsHeaderNutrition = productDetailsHeaderNutrition;
    this.productDetailsNutritionContentContainer = productDetailsNutritionContentContainer;
    this.productDetailsNutritionExpandLayout = productDetailsNutritionExpandLayout;
    this.productDetailsNutritionExpandToggle = productDetailsNutritionExpandToggle;
    this.productDetailsNutritionToggleImage = productDetailsNutritionToggleImage;
    this.productNutritionDisclaimer = productNutritionDisclaimer;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-based layout parameters.
   */
  @NonNull
  public static ProductsDetailsNutritionExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsNutritionExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.products_details_nutrition_expand_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsNutritionExpandLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw below can name the id that failed.
    int id;
    // Lookups run in the order written. If both dividers are missing, only the bottom divider is
    // named, because it is checked first and the break skips the rest.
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

      id = R.id.product_details_header_nutrition;
      TypefaceTextView productDetailsHeaderNutrition = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsHeaderNutrition == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_content_container;
      LinearLayout productDetailsNutritionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionContentContainer == null) {
        break missingId;
      }

      // The root is cast only after the first four children are found, so a missing child is
      // reported before a root of the wrong type raises a ClassCastException.
      ExpandableLayout productDetailsNutritionExpandLayout = (ExpandableLayout) rootView;

      id = R.id.product_details_nutrition_expand_toggle;
      LinearLayout productDetailsNutritionExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionExpandToggle == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_toggle_image;
      CheckableImageView productDetailsNutritionToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionToggleImage == null) {
        break missingId;
      }

      id = R.id.product_nutrition_disclaimer;
      TypefaceTextView productNutritionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (productNutritionDisclaimer == null) {
        break missingId;
      }

      return new ProductsDetailsNutritionExpandLayoutBinding((ExpandableLayout) rootView,
          productDetailsExpandBottomDivider, productDetailsExpandTopDivider,
          productDetailsHeaderNutrition, productDetailsNutritionContentContainer,
          productDetailsNutritionExpandLayout, productDetailsNutritionExpandToggle,
          productDetailsNutritionToggleImage, productNutritionDisclaimer);
    }
    // The message joins the fixed prefix with the resource name of the last id tried, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
