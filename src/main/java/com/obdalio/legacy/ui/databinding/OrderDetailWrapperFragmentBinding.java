/*
 * Binds the order_detail_wrapper_fragment layout: a content-state root containing one frame
 * container. bind looks up that container and throws a NullPointerException with its resource name
 * if it is absent. Otherwise it returns a binding whose root and orderDetailWrapperContentState
 * refer to the same view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class OrderDetailWrapperFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final FrameLayout orderDetailFragmentContainer;

  /**
   * The same object as rootView, exposed as a public field so callers do not need getRoot to reach
   * the content-state view.
   */
  @NonNull
  public final JumboContentStateView orderDetailWrapperContentState;

  private OrderDetailWrapperFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull FrameLayout orderDetailFragmentContainer,
      @NonNull JumboContentStateView orderDetailWrapperContentState) {
    this.rootView = rootView;
    this.orderDetailFragmentContainer = orderDetailFragmentContainer;
    this.orderDetailWrapperContentState = orderDetailWrapperContentState;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailWrapperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailWrapperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind to cast; the
    // parent only supplies layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.order_detail_wrapper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailWrapperFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_detail_fragment_container;
      FrameLayout orderDetailFragmentContainer = rootView.findViewById(id);
      if (orderDetailFragmentContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // after the container has already been found.
      JumboContentStateView orderDetailWrapperContentState = (JumboContentStateView) rootView;

      return new OrderDetailWrapperFragmentBinding((JumboContentStateView) rootView,
          orderDetailFragmentContainer, orderDetailWrapperContentState);
    }
    // order_detail_fragment_container is the only id that can reach this point, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
