/*
 * Wraps a layout whose root view is itself a FragmentContainerView and exposes it both as the root
 * and as the named container field; inflate creates the view and bind wraps it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class ProductsWrapperLayoutBinding implements ViewBinding {

  public final FragmentContainerView productsWrapperFragmentContainer;

  private final FragmentContainerView rootView;

  private ProductsWrapperLayoutBinding(FragmentContainerView rootView,
      FragmentContainerView productsWrapperFragmentContainer) {
    this.rootView = rootView;
    this.productsWrapperFragmentContainer = productsWrapperFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }


  @NonNull
  public static ProductsWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsWrapperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when attachment is
    // requested it happens through addView.
    View root = inflater.inflate(R.layout.products_wrapper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsWrapperLayoutBinding bind(@NonNull View rootView) {
    // A null root fails at once, with the parameter name as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // No lookup is made here: the container is the root view, so both fields hold the same
      // object, and the cast fails if the root has another type.
      FragmentContainerView productsWrapperFragmentContainer = (FragmentContainerView) rootView;


      return new ProductsWrapperLayoutBinding((FragmentContainerView) rootView,
          productsWrapperFragmentContainer);
  }
}
