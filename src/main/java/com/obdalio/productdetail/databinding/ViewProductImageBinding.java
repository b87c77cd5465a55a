/*
 * Plain view binding for the view_product_image layout, whose root is a single ImageView. The
 * inflate overloads inflate the layout and hand the root to bind, which checks it for null and
 * casts it to an ImageView.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.productdetail.R;

public final class ViewProductImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewProductImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params are applied, then adds the
    // view by hand. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductImageBinding bind(@NonNull View rootView) {
    // The explicit check matters because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not an ImageView.
    return new ViewProductImageBinding((ImageView) rootView);
  }
}
