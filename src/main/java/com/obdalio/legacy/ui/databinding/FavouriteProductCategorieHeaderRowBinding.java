/*
 * Binds the favourite_product_categorie_header_row layout: a LinearLayout root with a single
 * TypefaceTextView child. inflate ends in bind, which looks up that one id and throws a
 * NullPointerException with its resource name if it is absent.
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

public final class FavouriteProductCategorieHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView categorieHeaderText;

  private FavouriteProductCategorieHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView categorieHeaderText) {
    this.rootView = rootView;
    this.categorieHeaderText = categorieHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteProductCategorieHeaderRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. With attachToParent true, addView is called on it, so
   * it must not be null.
   */
  @NonNull
  public static FavouriteProductCategorieHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_product_categorie_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteProductCategorieHeaderRowBinding bind(@NonNull View rootView) {
    // With one view to check, no labeled block is needed. The failure path sits inline and uses
    // the same message format as the other bindings here.
    int id = R.id.categorie_header_text;
    TypefaceTextView categorieHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (categorieHeaderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the child was found. A root that is not a LinearLayout throws
    // ClassCastException.
    return new FavouriteProductCategorieHeaderRowBinding((LinearLayout) rootView,
        categorieHeaderText);
  }
}
