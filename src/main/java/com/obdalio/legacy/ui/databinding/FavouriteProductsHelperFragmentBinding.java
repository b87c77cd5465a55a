/*
 * Binds the favourite_products_helper_fragment layout: a LinearLayout root with a TypefaceButton
 * and a RecyclerView under it. Both inflate methods end in bind, which looks up the two ids in
 * field order. bind throws a NullPointerException naming the first missing one, or returns a
 * binding that keeps both references for its lifetime.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.obdalio.legacy.ui.R;

public final class FavouriteProductsHelperFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton favouriteProductsHelperDoneButton;

  @NonNull
  public final RecyclerView favouriteProductsHelperGrid;

  private FavouriteProductsHelperFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton favouriteProductsHelperDoneButton,
      @NonNull RecyclerView favouriteProductsHelperGrid) {
    this.rootView = rootView;
    this.favouriteProductsHelperDoneButton = favouriteProductsHelperDoneButton;
    this.favouriteProductsHelperGrid = favouriteProductsHelperGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are dropped and the caller must supply
   * layout params.
   */
  @NonNull
  public static FavouriteProductsHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflater call. Attaching is done by addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static FavouriteProductsHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_products_helper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteProductsHelperFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, which reports its id.
    int id;
    // Example: if favourite_products_helper_done_button is found but
    // favourite_products_helper_grid is not, id holds the grid's id at the break, and the
    // exception names it.
    missingId: {
      id = R.id.favourite_products_helper_done_button;
      TypefaceButton favouriteProductsHelperDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteProductsHelperDoneButton == null) {
        break missingId;
      }

      id = R.id.favourite_products_helper_grid;
      RecyclerView favouriteProductsHelperGrid = ViewBindings.findChildViewById(rootView, id);
      if (favouriteProductsHelperGrid == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException.
      return new FavouriteProductsHelperFragmentBinding((LinearLayout) rootView,
          favouriteProductsHelperDoneButton, favouriteProductsHelperGrid);
    }
    // The resource name, in package:type/entry form, replaces the raw int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
