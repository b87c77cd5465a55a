/*
 * Binds the products_detail_image resource, whose root is itself an async image view, so the
 * binding exposes only that root. No children are looked up, so bind fails only on a null view or
 * on a root of another type.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class ProductsDetailImageBinding implements ViewBinding {
  @NonNull
  private final JumboAsyncImageView rootView;

  private ProductsDetailImageBinding(@NonNull JumboAsyncImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public JumboAsyncImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done explicitly below when requested.
    View root = inflater.inflate(R.layout.products_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDetailImageBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the passed view to be a JumboAsyncImageView, or the cast throws a
    // ClassCastException.
    return new ProductsDetailImageBinding((JumboAsyncImageView) rootView);
  }
}
