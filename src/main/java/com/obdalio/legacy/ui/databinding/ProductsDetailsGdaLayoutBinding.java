/*
 * Binds the products_details_gda_layout layout: a LinearLayout root holding three TypefaceTextView
 * children and a LinearLayout row container. inflate creates the view tree and passes it to bind,
 * which finds all four children by ID or throws naming the first one missing. Only view references
 * are kept; nothing is added to the row container here.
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

public final class ProductsDetailsGdaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView productDetailsGda;

  @NonNull
  public final LinearLayout productDetailsGdaRowContainer;

  @NonNull
  public final TypefaceTextView productDetailsGdaTitle;

  @NonNull
  public final TypefaceTextView productDetailsGuidelinesDisclaimer;

  private ProductsDetailsGdaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView productDetailsGda,
      @NonNull LinearLayout productDetailsGdaRowContainer,
      @NonNull TypefaceTextView productDetailsGdaTitle,
      @NonNull TypefaceTextView productDetailsGuidelinesDisclaimer) {
    this.rootView = rootView;
    this.productDetailsGda = productDetailsGda;
    this.productDetailsGdaRowContainer = productDetailsGdaRowContainer;
    this.productDetailsGdaTitle = productDetailsGdaTitle;
    this.productDetailsGuidelinesDisclaimer = productDetailsGuidelinesDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsGdaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsGdaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.products_details_gda_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsGdaLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, so the error can name it.
    int id;
    // Checks run in field order; with the title and disclaimer both missing, the break happens at
    // the title, so id and the error name product_details_gda_title.
    missingId: {
      id = R.id.product_details_gda;
      TypefaceTextView productDetailsGda = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGda == null) {
        break missingId;
      }

      id = R.id.product_details_gda_row_container;
      LinearLayout productDetailsGdaRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGdaRowContainer == null) {
        break missingId;
      }

      id = R.id.product_details_gda_title;
      TypefaceTextView productDetailsGdaTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGdaTitle == null) {
        break missingId;
      }

      id = R.id.product_details_guidelines_disclaimer;
      TypefaceTextView productDetailsGuidelinesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsGuidelinesDisclaimer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new ProductsDetailsGdaLayoutBinding((LinearLayout) rootView, productDetailsGda,
          productDetailsGdaRowContainer, productDetailsGdaTitle,
          productDetailsGuidelinesDisclaimer);
    }
    // Names the missing view by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
