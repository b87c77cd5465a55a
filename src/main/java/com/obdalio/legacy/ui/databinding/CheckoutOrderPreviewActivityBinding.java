/*
 * Builds a typed holder for the checkout_order_preview_activity layout. The two inflate overloads
 * create the view tree, and bind takes a tree that was already inflated; both inflate paths finish
 * in bind. bind looks up the one required child container and puts it, with the root, into final
 * fields. If that child is absent, bind throws instead of returning a holder with a null field.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class CheckoutOrderPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * Refers to the same object as rootView. It is exposed publicly so callers can drive the content
   * state on the root.
   */
  @NonNull
  public final JumboContentStateView checkoutOrderPreviewContentstateview;

  @NonNull
  public final FrameLayout fragmentOrderPreviewContainer;

  private CheckoutOrderPreviewActivityBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView checkoutOrderPreviewContentstateview,
      @NonNull FrameLayout fragmentOrderPreviewContainer) {
    this.rootView = rootView;
    this.checkoutOrderPreviewContentstateview = checkoutOrderPreviewContentstateview;
    this.fragmentOrderPreviewContainer = fragmentOrderPreviewContainer;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOrderPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent and no attachment, so the inflater has no container from
    // which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutOrderPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built from it. Attaching is done by
    // hand afterwards: passing true here would make inflate return the parent, and bind would then
    // receive the wrong root.
    View root = inflater.inflate(R.layout.checkout_order_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOrderPreviewActivityBinding bind(@NonNull View rootView) {
    JumboContentStateView checkoutOrderPreviewContentstateview = (JumboContentStateView) rootView;
    int id;
    missingId: {
      id = R.id.fragment_order_preview_container;
      FrameLayout fragmentOrderPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderPreviewContainer == null) {
        break missingId;
      }

      return new CheckoutOrderPreviewActivityBinding((JumboContentStateView) rootView,
          checkoutOrderPreviewContentstateview, fragmentOrderPreviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
