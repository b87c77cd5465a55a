/*
 * Binds the products_details_gda_view layout: a LinearLayout root with three TypefaceTextView
 * children for a guideline's name, percentage and quantity. inflate creates the views and passes
 * the root to bind, which finds each child by ID or throws naming the first one missing.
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

public final class ProductsDetailsGdaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView productDetailsNutritionalGuidelineName;

  @NonNull
  public final TypefaceTextView productDetailsNutritionalGuidelinePercentage;

  @NonNull
  public final TypefaceTextView productDetailsNutritionalGuidelineQuantity;

  private ProductsDetailsGdaViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView productDetailsNutritionalGuidelineName,
      @NonNull TypefaceTextView productDetailsNutritionalGuidelinePercentage,
      @NonNull TypefaceTextView productDetailsNutritionalGuidelineQuantity) {
    this.rootView = rootView;
    this.productDetailsNutritionalGuidelineName = productDetailsNutritionalGuidelineName;
    this.productDetailsNutritionalGuidelinePercentage = productDetailsNutritionalGuidelinePercentage;
    this.productDetailsNutritionalGuidelineQuantity = productDetailsNutritionalGuidelineQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsGdaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsGdaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.products_details_gda_view, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsGdaViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, so the error can name it.
    int id;
    // Lookups run name, percentage, quantity; if the percentage view is missing, the name lookup
    // succeeds, the break happens with id on product_details_nutritional_guideline_percentage, and
    // quantity is never checked.
    missingId: {
      id = R.id.product_details_nutritional_guideline_name;
      TypefaceTextView productDetailsNutritionalGuidelineName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionalGuidelineName == null) {
        break missingId;
      }

      id = R.id.product_details_nutritional_guideline_percentage;
      TypefaceTextView productDetailsNutritionalGuidelinePercentage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionalGuidelinePercentage == null) {
        break missingId;
      }

      id = R.id.product_details_nutritional_guideline_quantity;
      TypefaceTextView productDetailsNutritionalGuidelineQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionalGuidelineQuantity == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException only after all three
      // children are found.
      return new ProductsDetailsGdaViewBinding((LinearLayout) rootView,
          productDetailsNutritionalGuidelineName, productDetailsNutritionalGuidelinePercentage,
          productDetailsNutritionalGuidelineQuantity);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
