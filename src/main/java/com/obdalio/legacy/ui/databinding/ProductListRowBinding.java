/*
 * Binds the product list row layout, whose root view is itself the clickable row, so bind needs no
 * child lookups and only casts the given view.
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

public final class ProductListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout productRowButton;

  private ProductListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productRowButton) {
    this.rootView = rootView;
    this.productRowButton = productRowButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent still supplies layout params, then attaches
    // by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One RelativeLayout object fills both root and productRowButton; a root of any other type
    // throws ClassCastException here.
    RelativeLayout productRowButton = (RelativeLayout) rootView;

    return new ProductListRowBinding((RelativeLayout) rootView, productRowButton);
  }
}
