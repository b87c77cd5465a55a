/*
 * Binds the checkout_activity layout, a FrameLayout root holding a placeholder view and a fragment
 * container. Inflate builds the tree and passes it to bind. Bind finds the placeholder first and
 * wraps it in a nested LoadingLayoutBinding, then finds the container. A missing id at either step
 * is named in a NullPointerException.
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

import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public final class CheckoutActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the child with id activity_caf_placeholder_view, not the raw view.
   */
  @NonNull
  public final LoadingLayoutBinding activityCafPlaceholderView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CheckoutActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingLayoutBinding activityCafPlaceholderView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.activityCafPlaceholderView = activityCafPlaceholderView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.checkout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_caf_placeholder_view;
      View activityCafPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (activityCafPlaceholderView == null) {
        break missingId;
      }
      // The nested bind runs before fragment_container is checked. Its own failures surface first,
      // and its result is discarded if the container turns out to be missing.
      LoadingLayoutBinding binding_activityCafPlaceholderView = LoadingLayoutBinding.bind(activityCafPlaceholderView);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes last, after both children were found.
      return new CheckoutActivityBinding((FrameLayout) rootView, binding_activityCafPlaceholderView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
