/*
 * Binds the extended product detail screen, whose root is a ScrollView that holds a required
 * FrameLayout used as a container. inflate builds the tree and calls bind. bind finds that
 * container by id and exposes the root twice, as getRoot and as the scroll-view field. When the
 * container is absent, bind throws a NullPointerException that names it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class ProductsExtendedDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout productExtendedDetailsFragmentContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, with no lookup by id.
   */
  @NonNull
  public final ScrollView productExtendedDetailsScrollview;

  private ProductsExtendedDetailActivityBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout productExtendedDetailsFragmentContainer,
      @NonNull ScrollView productExtendedDetailsScrollview) {
    this.rootView = rootView;
    this.productExtendedDetailsFragmentContainer = productExtendedDetailsFragmentContainer;
    this.productExtendedDetailsScrollview = productExtendedDetailsScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsExtendedDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout parameters; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsExtendedDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that bind receives the ScrollView root; when attachToParent is
    // true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.products_extended_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsExtendedDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id lookup, so it is the only id the failure message can name.
      id = R.id.product_extended_details_fragment_container;
      FrameLayout productExtendedDetailsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productExtendedDetailsFragmentContainer == null) {
        break missingId;
      }

      // The root cast has no null check; a root that is not a ScrollView throws a
      // ClassCastException.
      ScrollView productExtendedDetailsScrollview = (ScrollView) rootView;

      return new ProductsExtendedDetailActivityBinding((ScrollView) rootView,
          productExtendedDetailsFragmentContainer, productExtendedDetailsScrollview);
    }
    // Reached only when the container lookup returned null; the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
