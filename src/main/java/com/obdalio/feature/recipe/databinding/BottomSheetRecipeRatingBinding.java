/*
 * Binds the bottom_sheet_recipe_rating layout, whose root is a ComposeView, and exposes that root
 * through the ViewBinding interface; both inflate overloads end in bind, which only casts the
 * root.
 */
package com.obdalio.feature.recipe.databinding;

public final class BottomSheetRecipeRatingBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.compose.ui.platform.ComposeView rootView;

  private BottomSheetRecipeRatingBinding(@androidx.annotation.NonNull androidx.compose.ui.platform.ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.compose.ui.platform.ComposeView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BottomSheetRecipeRatingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BottomSheetRecipeRatingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
    // root is the inflated layout and not the parent; parent must be non-null when attachToParent
    // is true, or addView throws.
    android.view.View root = inflater.inflate(com.obdalio.feature.recipe.R.layout.bottom_sheet_recipe_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BottomSheetRecipeRatingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }
    
    // The cast throws ClassCastException unless the layout's root is a ComposeView.
    return new BottomSheetRecipeRatingBinding((androidx.compose.ui.platform.ComposeView) rootView);
  }
}
