/*
 * Exposes the ingredients_dialog_list_header layout's LinearLayout root, plus its header text view
 * and image view, as final fields. Both inflate overloads end in bind. bind either finds
 * ingredients_list_header and shopping_list_button_image_view under the root, or throws a
 * NullPointerException naming whichever was missing first.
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

public final class IngredientsDialogListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView ingredientsListHeader;

  @NonNull
  public final ImageView shoppingListButtonImageView;

  private IngredientsDialogListHeaderBinding(@NonNull LinearLayout rootView,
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
  public static IngredientsDialogListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The result's layout params come only from
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientsDialogListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ingredients_dialog_list_header, parent, false);
    // Attaching happens after inflation and before bind, so the bound views are already in
    // parent's hierarchy when the binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientsDialogListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and the first null stops the search. With
    // both views missing, the message names ingredients_list_header.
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

      // rootView is cast to LinearLayout, so bind must be given a LinearLayout root. Another
      // container type that merely holds the two ids would fail the cast.
      return new IngredientsDialogListHeaderBinding((LinearLayout) rootView, ingredientsListHeader,
          shoppingListButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
