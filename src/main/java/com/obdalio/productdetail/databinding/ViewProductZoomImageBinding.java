/*
 * Gives typed access to the JmbZoomableImageView at the root of layout view_product_zoom_image;
 * the inflate overloads inflate the layout and pass the result through bind, which rejects null
 * and casts the root.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.productdetail.R;
import com.eldevex.jumboclient.application.ui.component.image.JmbZoomableImageView;

/**
 * The layout's root is the JmbZoomableImageView itself, so this binding holds no child views.
 */
public final class ViewProductZoomImageBinding implements ViewBinding {
  @NonNull
  private final JmbZoomableImageView rootView;

  private ViewProductZoomImageBinding(@NonNull JmbZoomableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public JmbZoomableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_zoom_image, parent, false);
    // The view is added only after inflation; with attachToParent true, a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductZoomImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a JmbZoomableImageView.
    return new ViewProductZoomImageBinding((JmbZoomableImageView) rootView);
  }
}
