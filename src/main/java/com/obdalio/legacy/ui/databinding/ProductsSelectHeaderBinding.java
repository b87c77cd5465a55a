/*
 * Binds the select-products header, a LinearLayout root with a TypefaceTextView title and an
 * ImageView for the shopping-list button. Inflation always goes through bind, which requires both
 * children and throws naming the first missing one. A constructed binding therefore never holds
 * null fields.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductsSelectHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView ingredientsListHeader;

  @NonNull
  public final ImageView shoppingListButtonImageView;

  private ProductsSelectHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView ingredientsListHeader,
      @NonNull ImageView shoppingListButtonImageView) {
    this.rootView = rootView;
    this.ingredientsListHeader = ingredientsListHeader;
    this.shoppingListButtonImageView = shoppingListButtonImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is added to below when attachToParent is true
    // and must then be non-null.
    View root = inflater.inflate(R.layout.products_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsSelectHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // ingredients_list_header is checked before shopping_list_button_image_view. If both are
    // missing, only the header's name appears in the error, because the break happens at the first
    // failure.
    missingId: {
      id = R.id.ingredients_list_header;
      TypefaceTextView ingredientsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsListHeader == null) {
        break missingId;
      }

      id = R.id.shopping_list_button_image_view;
      ImageView shoppingListButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButtonImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a LinearLayout.
      return new ProductsSelectHeaderBinding((LinearLayout) rootView, ingredientsListHeader,
          shoppingListButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
