/*
 * Binds the extended details fragment layout, whose root is a JumboContentStateView that holds a
 * required LinearLayout for the detail content. The inflate methods build the tree and pass the
 * root to bind. bind finds the container by id and exposes the root both through getRoot and as
 * productExtendendDetailsContentState. When the container is absent, bind throws a
 * NullPointerException naming it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class ProductsExtendedDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final LinearLayout productDetailsInfoContainer;

  /**
   * Filled by casting the root rather than by lookup, so it always equals rootView.
   */
  @NonNull
  public final JumboContentStateView productExtendendDetailsContentState;

  private ProductsExtendedDetailsFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull LinearLayout productDetailsInfoContainer,
      @NonNull JumboContentStateView productExtendendDetailsContentState) {
    this.rootView = rootView;
    this.productDetailsInfoContainer = productDetailsInfoContainer;
    this.productExtendendDetailsContentState = productExtendendDetailsContentState;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsExtendedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsExtendedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so that bind gets the inflated root; the parent, when given, only shapes
    // the layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.products_extended_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsExtendedDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one child that is required; if it is absent, the block is left before the root is
      // cast.
      id = R.id.product_details_info_container;
      LinearLayout productDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsInfoContainer == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in; a root of another type fails with
      // a ClassCastException.
      JumboContentStateView productExtendendDetailsContentState = (JumboContentStateView) rootView;

      return new ProductsExtendedDetailsFragmentBinding((JumboContentStateView) rootView,
          productDetailsInfoContainer, productExtendendDetailsContentState);
    }
    // id still holds R.id.product_details_info_container here, because that is the only lookup
    // that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
