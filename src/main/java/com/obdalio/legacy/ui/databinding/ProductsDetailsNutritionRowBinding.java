/*
 * Binds one nutrition table row, a TableRow with four required text cells: name, per 100g, per
 * portion and percentage. The inflate methods build the row and pass it to bind. bind looks up
 * each cell by id in that order and then calls the private constructor. A row that lacks any cell
 * is rejected with a NullPointerException naming the first absent one. Each use of inflate builds
 * a new row with its own binding.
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

public final class ProductsDetailsNutritionRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to TableRow.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TypefaceTextView productDetailsNutritionRowName;

  @NonNull
  public final TypefaceTextView productDetailsNutritionRowPer100g;

  @NonNull
  public final TypefaceTextView productDetailsNutritionRowPerPortion;

  @NonNull
  public final TypefaceTextView productDetailsNutritionRowPercentage;

  /**
   * Reachable only through bind, which passes every cell only after its null check.
   */
  private ProductsDetailsNutritionRowBinding(@NonNull TableRow rootView,
      @NonNull TypefaceTextView productDetailsNutritionRowName,
      @NonNull TypefaceTextView productDetailsNutritionRowPer100g,
      @NonNull TypefaceTextView productDetailsNutritionRowPerPortion,
      @NonNull TypefaceTextView productDetailsNutritionRowPercentage) {
    this.rootView = rootView;
    this.productDetailsNutritionRowName = productDetailsNutritionRowName;
    this.productDetailsNutritionRowPer100g = productDetailsNutritionRowPer100g;
    this.productDetailsNutritionRowPerPortion = productDetailsNutritionRowPerPortion;
    this.productDetailsNutritionRowPercentage = productDetailsNutritionRowPercentage;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsNutritionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout parameters; the caller must add getRoot to a
    // table.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsNutritionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, with attaching off, so that bind receives the
    // row rather than the parent.
    View root = inflater.inflate(R.layout.products_details_nutrition_row, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsNutritionRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the failure path can report it.
    int id;
    // Lookups stop at the first null. For example, if the per-portion and percentage cells are
    // both missing, the break after the per-portion check means only per_portion is named.
    missingId: {
      id = R.id.product_details_nutrition_row_name;
      TypefaceTextView productDetailsNutritionRowName = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionRowName == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_row_per_100g;
      TypefaceTextView productDetailsNutritionRowPer100g = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionRowPer100g == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_row_per_portion;
      TypefaceTextView productDetailsNutritionRowPerPortion = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionRowPerPortion == null) {
        break missingId;
      }

      id = R.id.product_details_nutrition_row_percentage;
      TypefaceTextView productDetailsNutritionRowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNutritionRowPercentage == null) {
        break missingId;
      }

      // The root is cast to TableRow only after all four cells are found, so a wrong root type
      // surfaces here as a ClassCastException.
      return new ProductsDetailsNutritionRowBinding((TableRow) rootView,
          productDetailsNutritionRowName, productDetailsNutritionRowPer100g,
          productDetailsNutritionRowPerPortion, productDetailsNutritionRowPercentage);
    }
    // Converts the failed id to its full resource name so that the message tells which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
