/*
 * Binds the view tree of the ingredients expand layout and keeps typed references to its required
 * child views, so callers use fields instead of repeated lookups. The two inflate methods build
 * the tree and hand its root to bind. bind looks up each child by resource id in a fixed order and
 * passes them all to the private constructor. The first child that is missing stops the lookup and
 * raises a NullPointerException that names it. The root must be an ExpandableLayout, and the
 * expand-layout field refers to that same root object.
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

public final class ProductsDetailsIngredientsExpandLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as productDetailsIngredientsExpandLayout.
   */
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final LinearLayout productDetailsIngredientsContentContainer;

  /**
   * Not found by id: bind fills it by casting the root view, so it and rootView always point at
   * one object.
   */
  @NonNull
  public final ExpandableLayout productDetailsIngredientsExpandLayout;

  @NonNull
  public final LinearLayout productDetailsIngredientsHeader;

  @NonNull
  public final LinearLayout productDetailsIngredientsHeaderToggle;

  @NonNull
  public final TypefaceTextView productDetailsIngredientsHeaderToggleTxt;

  @NonNull
  public final TypefaceTextView productDetailsIngredientsHeaderTxt;

  @NonNull
  public final CheckableImageView productDetailsIngredientsToggleImage;

  @NonNull
  public final View productExtendedDetailsIngredientsBottomDivider;

  /**
   * Private, so bind is the only way to build an instance; it only stores references that bind has
   * already checked for null.
   */
  private ProductsDetailsIngredientsExpandLayoutBinding(@NonNull ExpandableLayout rootView,
      @NonNull LinearLayout productDetailsIngredientsContentContainer,
      @NonNull ExpandableLayout productDetailsIngredientsExpandLayout,
      @NonNull LinearLayout productDetailsIngredientsHeader,
      @NonNull LinearLayout productDetailsIngredientsHeaderToggle,
      @NonNull TypefaceTextView productDetailsIngredientsHeaderToggleTxt,
      @NonNull TypefaceTextView productDetailsIngredientsHeaderTxt,
      @NonNull CheckableImageView productDetailsIngredientsToggleImage,
      @NonNull View productExtendedDetailsIngredientsBottomDivider) {
    this.rootView = rootView;
    this.productDetailsIngredientsContentContainer = productDetailsIngredientsContentContainer;
    this.productDetailsIngredientsExpandLayout = productDetailsIngredientsExpandLayout;
    this.productDetailsIngredientsHeader = productDetailsIngredientsHeader;
    this.productDetailsIngredientsHeaderToggle = productDetailsIngredientsHeaderToggle;
    this.productDetailsIngredientsHeaderToggleTxt = productDetailsIngredientsHeaderToggleTxt;
    this.productDetailsIngredientsHeaderTxt = productDetailsIngredientsHeaderTxt;
    this.productDetailsIngredientsToggleImage = productDetailsIngredientsToggleImage;
    this.productExtendedDetailsIngredientsBottomDivider = productExtendedDetailsIngredientsBottomDivider;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is never
   * attached; the caller must add getRoot to a view tree.
   */
  @NonNull
  public static ProductsDetailsIngredientsExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsIngredientsExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters, but attaching is
    // left false so that the inflated root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.products_details_ingredients_expand_layout, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, but that root must be an ExpandableLayout that
   * contains every child id below.
   */
  @NonNull
  public static ProductsDetailsIngredientsExpandLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that was not found.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the throw;
    // only the first missing child in this order is reported.
    missingId: {
      id = R.id.product_details_ingredients_content_container;
      LinearLayout productDetailsIngredientsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIngredientsContentContainer == null) {
        break missingId;
      }

      // Uses the root itself with no null check, so id is not reassigned; a root of another type
      // fails here with a ClassCastException.
      ExpandableLayout productDetailsIngredientsExpandLayout = (ExpandableLayout) rootView;

      id = R.id.product_details_ingredients_header;
      LinearLayout productDetailsIngredientsHeader = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIngredientsHeader == null) {
        break missingId;
      }

      id = R.id.product_details_ingredients_header_toggle;
      LinearLayout productDetailsIngredientsHeaderToggle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIngredientsHeaderToggle == null) {
        break missingId;
      }

      id = R.id.product_details_ingredients_header_toggle_txt;
      TypefaceTextView productDetailsIngredientsHeaderToggleTxt = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIngredientsHeaderToggleTxt == null) {
        break missingId;
      }

      id = R.id.product_details_ingredients_header_txt;
      TypefaceTextView productDetailsIngredientsHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIngredientsHeaderTxt == null) {
        break missingId;
      }

      id = R.id.product_details_ingredients_toggle_image;
      CheckableImageView productDetailsIngredientsToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIngredientsToggleImage == null) {
        break missingId;
      }

      id = R.id.product_extended_details_ingredients_bottom_divider;
      View productExtendedDetailsIngredientsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (productExtendedDetailsIngredientsBottomDivider == null) {
        break missingId;
      }

      return new ProductsDetailsIngredientsExpandLayoutBinding((ExpandableLayout) rootView,
          productDetailsIngredientsContentContainer, productDetailsIngredientsExpandLayout,
          productDetailsIngredientsHeader, productDetailsIngredientsHeaderToggle,
          productDetailsIngredientsHeaderToggleTxt, productDetailsIngredientsHeaderTxt,
          productDetailsIngredientsToggleImage, productExtendedDetailsIngredientsBottomDivider);
    }
    // If the header toggle is absent, id still holds
    // R.id.product_details_ingredients_header_toggle, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
