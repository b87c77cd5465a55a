/*
 * Binds the ingredient row layout: a LinearLayout root containing one typeface text view. inflate
 * builds the row and hands its root to bind. bind looks up the text view and returns the holder,
 * or throws with the ID's resource name when the view is absent.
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

public final class RecipeDetailsIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtIngredientsName;

  private RecipeDetailsIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView txtIngredientsName) {
    this.rootView = rootView;
    this.txtIngredientsName = txtIngredientsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so it gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the row root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.recipe_details_ingredient, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsIngredientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the search so the error path can name it if the lookup returns
      // null.
      id = R.id.txt_ingredients_name;
      TypefaceTextView txtIngredientsName = ViewBindings.findChildViewById(rootView, id);
      if (txtIngredientsName == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for a root of any other class.
      return new RecipeDetailsIngredientBinding((LinearLayout) rootView, txtIngredientsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
