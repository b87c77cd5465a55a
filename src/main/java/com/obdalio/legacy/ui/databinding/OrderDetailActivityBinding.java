/*
 * Wraps the order_detail_activity layout, whose top-level FrameLayout is itself the fragment
 * details container, so bind does no child lookup and only checks and casts the given view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentDetailsContainer;

  private OrderDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentDetailsContainer) {
    this.rootView = rootView;
    this.fragmentDetailsContainer = fragmentDetailsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored, because casting
    // null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view; the cast throws ClassCastException if the root is not a
    // FrameLayout.
    FrameLayout fragmentDetailsContainer = (FrameLayout) rootView;

    return new OrderDetailActivityBinding((FrameLayout) rootView, fragmentDetailsContainer);
  }
}
