/*
 * Binds the product_replace_ingredient_list_row resource when the code only needs its
 * RelativeLayout root. No child views are looked up, so bind can fail only on a null root or on a
 * root that is not a RelativeLayout.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class ProductReplaceIngredientListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ProductReplaceIngredientListRowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReplaceIngredientListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReplaceIngredientListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_replace_ingredient_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReplaceIngredientListRowBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" on a null root before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductReplaceIngredientListRowBinding((RelativeLayout) rootView);
  }
}
