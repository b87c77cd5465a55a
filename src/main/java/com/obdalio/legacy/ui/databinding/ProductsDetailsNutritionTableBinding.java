/*
 * Binds the nutrition table layout: a LinearLayout root with a required title text view and a
 * required TableLayout that holds the data rows. inflate builds the tree and passes the root to
 * bind. bind finds the title and then the container by id, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailsNutritionTableBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView productDetailsNutritionTableTitle;

  /**
   * TableLayout that takes the nutrition data rows; it is looked up as a child of the root, not
   * the root itself.
   */
  @NonNull
  public final TableLayout productDetailsNutritionalDataContainer;

  private ProductsDetailsNutritionTableBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView productDetailsNutritionTableTitle,
      @NonNull TableLayout productDetailsNutritionalDataContainer) {
    this.rootView = rootView;
    this.productDetailsNutritionTableTitle = productDetailsNutritionTableTitle;
    this.productDetailsNutritionalDataContainer = productDetailsNutritionalDataContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsNutritionTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is unattached and has no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsNutritionTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that the root reaches bind; the parent supplies only layout
    // parameters, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.products_details_nutrition_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsNutritionTableBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked before the container, so if both are absent the message names the
    // title.
    missingId: {
      id = R.id.product_details_nutrition_table_title;
      TypefaceTextView productDetailsNutritionTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionTableTitle == null) {
        break missingId;
      }

      id = R.id.product_details_nutritional_data_container;
      TableLayout productDetailsNutritionalDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionalDataContainer == null) {
        break missingId;
      }

      // The cast is applied only after both lookups succeed, so a non-LinearLayout root throws a
      // ClassCastException here.
      return new ProductsDetailsNutritionTableBinding((LinearLayout) rootView,
          productDetailsNutritionTableTitle, productDetailsNutritionalDataContainer);
    }
    // Reports the id held when the block was left, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
