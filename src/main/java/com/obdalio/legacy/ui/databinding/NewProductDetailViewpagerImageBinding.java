/*
 * Wraps the new_product_detail_viewpager_image layout, whose root is itself a zoomable image view,
 * so there are no child views to look up. Both inflate overloads end in bind, which only rejects
 * null and casts the root. The layout's root element must therefore be of that image type, or bind
 * throws ClassCastException.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.component.image.JmbZoomableImageView;
import com.obdalio.legacy.ui.R;

public final class NewProductDetailViewpagerImageBinding implements ViewBinding {
  @NonNull
  private final JmbZoomableImageView rootView;

  private NewProductDetailViewpagerImageBinding(@NonNull JmbZoomableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public JmbZoomableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductDetailViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductDetailViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached to, because inflating with true would return the
    // parent instead of the layout's root, which bind then casts; the parent still lets the
    // inflater build fitting layout params.
    View root = inflater.inflate(R.layout.new_product_detail_viewpager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductDetailViewpagerImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewProductDetailViewpagerImageBinding((JmbZoomableImageView) rootView);
  }
}
