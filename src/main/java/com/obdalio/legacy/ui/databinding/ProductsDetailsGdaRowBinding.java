/*
 * Wraps the products_details_gda_row layout, whose LinearLayout root is the only view exposed;
 * bind does no child lookups.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class ProductsDetailsGdaRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProductsDetailsGdaRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailsGdaRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailsGdaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.products_details_gda_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the layout root itself because attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static ProductsDetailsGdaRowBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only thing stopping a binding with a null root;
    // it throws NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type throws ClassCastException.
    return new ProductsDetailsGdaRowBinding((LinearLayout) rootView);
  }
}
