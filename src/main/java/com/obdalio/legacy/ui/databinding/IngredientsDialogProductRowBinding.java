/*
 * Binds the ingredients_dialog_product_row layout: a LinearLayout root and eight children. These
 * include an image view, a CheckableImageView, a replace button and three text views for title,
 * quantity and unavailability. Control runs from inflate through bind, which checks the eight ids
 * in the order the fields are declared and builds the binding only when every one is found.
 * Several ids here, such as checkable_area_view, ingredient_checkbox, ingredients_row and
 * txt_title, are also bound by the list-row binding in this package. bind checks only that the ids
 * exist under a LinearLayout root, so another layout with the same ids would also bind.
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
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.AvoidParentStateLinearLayout;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

public final class IngredientsDialogProductRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkableAreaView;

  @NonNull
  public final JumboAsyncImageView imgProduct;

  @NonNull
  public final CheckableImageView ingredientCheckbox;

  @NonNull
  public final ImageView ingredientReplaceButton;

  @NonNull
  public final TypefaceTextView ingredientsProductQuantity;

  @NonNull
  public final AvoidParentStateLinearLayout ingredientsRow;

  @NonNull
  public final TypefaceTextView productRowUnavailable;

  @NonNull
  public final TypefaceTextView txtTitle;

  /**
   * Private so that bind, after checking every lookup, is the only way to get an instance. It
   * stores each argument in the field of the same name.
   */
  private IngredientsDialogProductRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkableAreaView, @NonNull JumboAsyncImageView imgProduct,
      @NonNull CheckableImageView ingredientCheckbox,
      @NonNull ImageView ingredientReplaceButton,
      @NonNull TypefaceTextView ingredientsProductQuantity,
      @NonNull AvoidParentStateLinearLayout ingredientsRow,
      @NonNull TypefaceTextView productRowUnavailable, @NonNull TypefaceTextView txtTitle) {
    this.rootView = rootView;
    this.checkableAreaView = checkableAreaView;
    this.imgProduct = imgProduct;
    this.ingredientCheckbox = ingredientCheckbox;
    this.ingredientReplaceButton = ingredientReplaceButton;
    this.ingredientsProductQuantity = ingredientsProductQuantity;
    this.ingredientsRow = ingredientsRow;
    this.productRowUnavailable = productRowUnavailable;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientsDialogProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientsDialogProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When parent is non-null it only lends layout params.
    View root = inflater.inflate(R.layout.ingredients_dialog_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientsDialogProductRowBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so the exit path after the block can name the view that
    // failed.
    missingId: {
      id = R.id.checkable_area_view;
      LinearLayout checkableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (checkableAreaView == null) {
        break missingId;
      }

      id = R.id.img_product;
      JumboAsyncImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.ingredient_checkbox;
      CheckableImageView ingredientCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ingredientCheckbox == null) {
        break missingId;
      }

      // For example, if the layout lacks ingredient_replace_button, the first three lookups
      // succeed and this one returns null. The exception then names ingredient_replace_button, and
      // the remaining four ids are never searched.
      id = R.id.ingredient_replace_button;
      ImageView ingredientReplaceButton = ViewBindings.findChildViewById(rootView, id);
      if (ingredientReplaceButton == null) {
        break missingId;
      }

      id = R.id.ingredients_product_quantity;
      TypefaceTextView ingredientsProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsProductQuantity == null) {
        break missingId;
      }

      id = R.id.ingredients_row;
      AvoidParentStateLinearLayout ingredientsRow = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRow == null) {
        break missingId;
      }

      // Like quantity and title, this is a required text view. A row layout without it cannot be
      // bound even if it is never shown.
      id = R.id.product_row_unavailable;
      TypefaceTextView productRowUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (productRowUnavailable == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all eight views non-null. The root cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new IngredientsDialogProductRowBinding((LinearLayout) rootView, checkableAreaView,
          imgProduct, ingredientCheckbox, ingredientReplaceButton, ingredientsProductQuantity,
          ingredientsRow, productRowUnavailable, txtTitle);
    }
    // Runs only after a break. The NullPointerException carries the resource name for the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
