/*
 * Binds the order_detail_menu_activity layout, whose root is a RelativeLayout, to three typed
 * fields. inflate builds the tree and calls bind, which checks for the background and the fragment
 * container under the root. On failure, bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class OrderDetailMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout orderDetailMenuBackground;

  /**
   * This field holds the root view itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout orderDetailMenuContainer;

  @NonNull
  public final FrameLayout orderDetailMenuFragmentContainer;

  private OrderDetailMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderDetailMenuBackground,
      @NonNull RelativeLayout orderDetailMenuContainer,
      @NonNull FrameLayout orderDetailMenuFragmentContainer) {
    this.rootView = rootView;
    this.orderDetailMenuBackground = orderDetailMenuBackground;
    this.orderDetailMenuContainer = orderDetailMenuContainer;
    this.orderDetailMenuFragmentContainer = orderDetailMenuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; when attaching was
    // requested, it is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMenuActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: if order_detail_menu_background is missing, the fragment
    // container is never searched, and the error names the background.
    missingId: {
      id = R.id.order_detail_menu_background;
      RelativeLayout orderDetailMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuBackground == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById only searches below the
      // root and would never find the root's own ID.
      RelativeLayout orderDetailMenuContainer = (RelativeLayout) rootView;

      id = R.id.order_detail_menu_fragment_container;
      FrameLayout orderDetailMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuFragmentContainer == null) {
        break missingId;
      }

      return new OrderDetailMenuActivityBinding((RelativeLayout) rootView,
          orderDetailMenuBackground, orderDetailMenuContainer, orderDetailMenuFragmentContainer);
    }
    // id still holds the last ID that was tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
