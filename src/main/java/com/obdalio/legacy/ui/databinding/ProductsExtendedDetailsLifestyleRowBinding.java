/*
 * Binds the lifestyle-row layout, a LinearLayout root holding a divider and a left and a right
 * image, to typed fields. Both inflate methods build the view tree and delegate to bind. bind
 * looks the three children up one after another and throws on the first one it cannot find, so a
 * constructed binding never holds a null view. The root must be a LinearLayout, or the cast in
 * bind throws.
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

public final class ProductsExtendedDetailsLifestyleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View productsExtendedDetailsLifestyleDivider;

  @NonNull
  public final JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleRowLeftImg;

  @NonNull
  public final JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleRowRightImg;

  private ProductsExtendedDetailsLifestyleRowBinding(@NonNull LinearLayout rootView,
      @NonNull View productsExtendedDetailsLifestyleDivider,
      @NonNull JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleRowLeftImg,
      @NonNull JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleRowRightImg) {
    this.rootView = rootView;
    this.productsExtendedDetailsLifestyleDivider = productsExtendedDetailsLifestyleDivider;
    this.productsExtendedDetailsLifestyleRowLeftImg = productsExtendedDetailsLifestyleRowLeftImg;
    this.productsExtendedDetailsLifestyleRowRightImg = productsExtendedDetailsLifestyleRowRightImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsExtendedDetailsLifestyleRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsExtendedDetailsLifestyleRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it next when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.products_extended_details_lifestyle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsExtendedDetailsLifestyleRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run divider, left image, right image, and id is overwritten before each one, so on
    // failure it holds the first missing view. For example, if the divider and the left image are
    // found but the right image is not, the break leaves id at
    // R.id.products_extended_details_lifestyle_row_right_img, and that name appears in the
    // exception.
    missingId: {
      id = R.id.products_extended_details_lifestyle_divider;
      View productsExtendedDetailsLifestyleDivider = ViewBindings.findChildViewById(rootView, id);
      if (productsExtendedDetailsLifestyleDivider == null) {
        break missingId;
      }

      id = R.id.products_extended_details_lifestyle_row_left_img;
      JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleRowLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (productsExtendedDetailsLifestyleRowLeftImg == null) {
        break missingId;
      }

      id = R.id.products_extended_details_lifestyle_row_right_img;
      JumboFillWidthAsyncImageView productsExtendedDetailsLifestyleRowRightImg = ViewBindings.findChildViewById(rootView, id);
      if (productsExtendedDetailsLifestyleRowRightImg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new ProductsExtendedDetailsLifestyleRowBinding((LinearLayout) rootView,
          productsExtendedDetailsLifestyleDivider, productsExtendedDetailsLifestyleRowLeftImg,
          productsExtendedDetailsLifestyleRowRightImg);
    }
    // The message is the fixed prefix followed by the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
