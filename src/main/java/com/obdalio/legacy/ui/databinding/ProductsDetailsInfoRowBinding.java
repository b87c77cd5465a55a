/*
 * Binds the products_details_info_row layout, whose root is a single TypefaceTextView. bind does
 * no lookups: it checks the root for null and exposes it twice, as getRoot and as
 * productDetailsInfoText.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailsInfoRowBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * Same object as rootView, so text set through either reference shows in the one view.
   */
  @NonNull
  public final TypefaceTextView productDetailsInfoText;

  private ProductsDetailsInfoRowBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView productDetailsInfoText) {
    this.rootView = rootView;
    this.productDetailsInfoText = productDetailsInfoText;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.products_details_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root because the inflater was told not to attach.
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsInfoRowBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView" instead of producing a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    TypefaceTextView productDetailsInfoText = (TypefaceTextView) rootView;

    return new ProductsDetailsInfoRowBinding((TypefaceTextView) rootView, productDetailsInfoText);
  }
}
