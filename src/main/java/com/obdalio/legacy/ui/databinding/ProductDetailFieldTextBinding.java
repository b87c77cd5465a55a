/*
 * Binds the product_detail_field_text layout, whose root is itself a single text view; the binding
 * exposes that view both as the root and as descriptionText.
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

public final class ProductDetailFieldTextBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final TypefaceTextView descriptionText;

  private ProductDetailFieldTextBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by an explicit addView, which needs a non-null parent when true.
   */
  @NonNull
  public static ProductDetailFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_field_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFieldTextBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child lookups; a root of another class fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TypefaceTextView descriptionText = (TypefaceTextView) rootView;

    return new ProductDetailFieldTextBinding((TypefaceTextView) rootView, descriptionText);
  }
}
