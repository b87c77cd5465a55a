/*
 * Binds the products_details_collections layout, whose LinearLayout root holds four FrameLayout
 * cells, named for the top and bottom corners, and a TypefaceButton for showing more. inflate
 * inflates the layout and hands it to bind, which resolves each child by ID and throws an
 * exception naming the first one missing. The container field is never looked up: it is the root
 * itself, so it and getRoot refer to one object.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailsCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout productDetailsCollectionsBottomLeft;

  @NonNull
  public final FrameLayout productDetailsCollectionsBottomRight;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final LinearLayout productDetailsCollectionsContainer;

  @NonNull
  public final TypefaceButton productDetailsCollectionsShowMore;

  @NonNull
  public final FrameLayout productDetailsCollectionsTopLeft;

  @NonNull
  public final FrameLayout productDetailsCollectionsTopRight;

  private ProductsDetailsCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout productDetailsCollectionsBottomLeft,
      @NonNull FrameLayout productDetailsCollectionsBottomRight,
      @NonNull LinearLayout productDetailsCollectionsContainer,
      @NonNull TypefaceButton productDetailsCollectionsShowMore,
      @NonNull FrameLayout productDetailsCollectionsTopLeft,
      @NonNull FrameLayout productDetailsCollectionsTopRight) {
    this.rootView = rootView;
    this.productDetailsCollectionsBottomLeft = productDetailsCollectionsBottomLeft;
    this.productDetailsCollectionsBottomRight = productDetailsCollectionsBottomRight;
    this.productDetailsCollectionsContainer = productDetailsCollectionsContainer;
    this.productDetailsCollectionsShowMore = productDetailsCollectionsShowMore;
    this.productDetailsCollectionsTopLeft = productDetailsCollectionsTopLeft;
    this.productDetailsCollectionsTopRight = productDetailsCollectionsTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.products_details_collections, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsCollectionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, so the error can name it.
    int id;
    // Lookups run bottom left, bottom right, show more, top left, top right; the first null breaks
    // with id still on that view, so a layout lacking the show-more button reports
    // product_details_collections_show_more even when both top cells are missing too.
    missingId: {
      id = R.id.product_details_collections_bottom_left;
      FrameLayout productDetailsCollectionsBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCollectionsBottomLeft == null) {
        break missingId;
      }

      id = R.id.product_details_collections_bottom_right;
      FrameLayout productDetailsCollectionsBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCollectionsBottomRight == null) {
        break missingId;
      }

      // This cast sits mid-sequence with no ID set for it, so a root that is not a LinearLayout
      // throws ClassCastException before the last three lookups and never reaches the missing-view
      // message.
      LinearLayout productDetailsCollectionsContainer = (LinearLayout) rootView;

      id = R.id.product_details_collections_show_more;
      TypefaceButton productDetailsCollectionsShowMore = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCollectionsShowMore == null) {
        break missingId;
      }

      id = R.id.product_details_collections_top_left;
      FrameLayout productDetailsCollectionsTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCollectionsTopLeft == null) {
        break missingId;
      }

      id = R.id.product_details_collections_top_right;
      FrameLayout productDetailsCollectionsTopRight = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsCollectionsTopRight == null) {
        break missingId;
      }

      return new ProductsDetailsCollectionsBinding((LinearLayout) rootView,
          productDetailsCollectionsBottomLeft, productDetailsCollectionsBottomRight,
          productDetailsCollectionsContainer, productDetailsCollectionsShowMore,
          productDetailsCollectionsTopLeft, productDetailsCollectionsTopRight);
    }
    // Converts the ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
