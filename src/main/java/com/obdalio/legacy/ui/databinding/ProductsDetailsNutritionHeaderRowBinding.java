/*
 * Binds the nutrition header row, a TableRow whose two required text cells, per 100g and per
 * portion, are exposed as fields. inflate builds the row and passes it to bind. bind finds both
 * cells by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailsNutritionHeaderRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to TableRow to fill it.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TypefaceTextView productDetailsNutritionHeaderRowPer100g;

  @NonNull
  public final TypefaceTextView productDetailsNutritionHeaderRowPerPortion;

  private ProductsDetailsNutritionHeaderRowBinding(@NonNull TableRow rootView,
      @NonNull TypefaceTextView productDetailsNutritionHeaderRowPer100g,
      @NonNull TypefaceTextView productDetailsNutritionHeaderRowPerPortion) {
    this.rootView = rootView;
    this.productDetailsNutritionHeaderRowPer100g = productDetailsNutritionHeaderRowPer100g;
    this.productDetailsNutritionHeaderRowPerPortion = productDetailsNutritionHeaderRowPerPortion;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsNutritionHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add the row to a table.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsNutritionHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that bind gets the row itself; when attachToParent is true it
    // is added below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.products_details_nutrition_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsNutritionHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // The per-100g cell is checked first, so when both cells are absent only its id appears in the
    // message.
    missingId: {
      id = R.id.product_details_nutrition_header_row_per_100g;
      TypefaceTextView productDetailsNutritionHeaderRowPer100g = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionHeaderRowPer100g == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_header_row_per_portion;
      TypefaceTextView productDetailsNutritionHeaderRowPerPortion = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionHeaderRowPerPortion == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a TableRow fails with a
      // ClassCastException only once both cells have been found.
      return new ProductsDetailsNutritionHeaderRowBinding((TableRow) rootView,
          productDetailsNutritionHeaderRowPer100g, productDetailsNutritionHeaderRowPerPortion);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
