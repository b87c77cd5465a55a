/*
 * Binds a layout made of a single TypefaceTextView, which is both the root and the
 * ingredientHeader field; bind does no id lookup, only a null check and a cast.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductsReplaceIngredientListHeaderBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TypefaceTextView ingredientHeader;

  private ProductsReplaceIngredientListHeaderBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView ingredientHeader) {
    this.rootView = rootView;
    this.ingredientHeader = ingredientHeader;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsReplaceIngredientListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsReplaceIngredientListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.products_replace_ingredient_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsReplaceIngredientListHeaderBinding bind(@NonNull View rootView) {
    // The guard is explicit because @NonNull does not stop a null argument at run time; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    TypefaceTextView ingredientHeader = (TypefaceTextView) rootView;

    return new ProductsReplaceIngredientListHeaderBinding((TypefaceTextView) rootView,
        ingredientHeader);
  }
}
