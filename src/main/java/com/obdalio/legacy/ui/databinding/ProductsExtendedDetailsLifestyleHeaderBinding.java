/*
 * Wraps the inflated lifestyle-header layout, whose root is a LinearLayout, and holds a typed
 * reference to its one image view. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks the image
 * up by id and fails at once when it is absent, so a constructed instance never holds a null
 * field.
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

import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class ProductsExtendedDetailsLifestyleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleHeaderImg;

  private ProductsExtendedDetailsLifestyleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleHeaderImg) {
    this.rootView = rootView;
    this.productsExtendedDetailsLifestyleHeaderImg = productsExtendedDetailsLifestyleHeaderImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ProductsExtendedDetailsLifestyleHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsExtendedDetailsLifestyleHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.products_extended_details_lifestyle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsExtendedDetailsLifestyleHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.products_extended_details_lifestyle_header_img;
      JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (productsExtendedDetailsLifestyleHeaderImg == null) {
        break missingId;
      }

      return new ProductsExtendedDetailsLifestyleHeaderBinding((LinearLayout) rootView,
          productsExtendedDetailsLifestyleHeaderImg);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
