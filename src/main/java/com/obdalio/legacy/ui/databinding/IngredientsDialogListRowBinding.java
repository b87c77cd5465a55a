/*
 * Turns the ingredients_dialog_list_row layout into one object carrying five required child views
 * and its LinearLayout root. inflate creates and optionally attaches the row. bind then looks up
 * checkable_area_view, ingredient_checkbox, ingredient_specify_button, ingredients_row and
 * txt_title in that order. A binding exists only when all five resolve, so callers can use every
 * field without null checks; otherwise bind throws before any instance is made.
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
import com.eldevex.jumboclient.modules.ui.view.AvoidParentStateLinearLayout;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

public final class IngredientsDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkableAreaView;

  @NonNull
  public final CheckableImageView ingredientCheckbox;

  @NonNull
  public final ImageView ingredientSpecifyButton;

  /**
   * ingredientsRow is a child found by id under the root. getRoot returns the root itself.
   */
  @NonNull
  public final AvoidParentStateLinearLayout ingredientsRow;

  @NonNull
  public final TypefaceTextView txtTitle;

  private IngredientsDialogListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkableAreaView, @NonNull CheckableImageView ingredientCheckbox,
      @NonNull ImageView ingredientSpecifyButton,
      @NonNull AvoidParentStateLinearLayout ingredientsRow, @NonNull TypefaceTextView txtTitle) {
    this.rootView = rootView;
    this.checkableAreaView = checkableAreaView;
    this.ingredientCheckbox = ingredientCheckbox;
    this.ingredientSpecifyButton = ingredientSpecifyButton;
    this.ingredientsRow = ingredientsRow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientsDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientsDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the row. attachToRoot is
    // false, so the call returns the row itself.
    View root = inflater.inflate(R.layout.ingredients_dialog_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientsDialogListRowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at its lookup. For example, if only
    // txt_title is absent, the first four lookups pass and the error names txt_title.
    missingId: {
      id = R.id.checkable_area_view;
      LinearLayout checkableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (checkableAreaView == null) {
        break missingId;
      }

      id = R.id.ingredient_checkbox;
      CheckableImageView ingredientCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ingredientCheckbox == null) {
        break missingId;
      }

      id = R.id.ingredient_specify_button;
      ImageView ingredientSpecifyButton = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSpecifyButton == null) {
        break missingId;
      }

      id = R.id.ingredients_row;
      AvoidParentStateLinearLayout ingredientsRow = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRow == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The cast requires rootView to be a
      // LinearLayout.
      return new IngredientsDialogListRowBinding((LinearLayout) rootView, checkableAreaView,
          ingredientCheckbox, ingredientSpecifyButton, ingredientsRow, txtTitle);
    }
    // The message reads "Missing required view with ID: " followed by the resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
