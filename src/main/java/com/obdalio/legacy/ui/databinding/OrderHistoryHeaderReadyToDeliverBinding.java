/*
 * Binds the order_history_header_ready_to_deliver layout, whose root is a linear layout and which
 * has no child fields. bind null-checks and casts. Both inflate overloads finish in bind, so a
 * non-LinearLayout root throws ClassCastException.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class OrderHistoryHeaderReadyToDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderHistoryHeaderReadyToDeliverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryHeaderReadyToDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryHeaderReadyToDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; with true it would return the parent, which bind
    // would wrongly cast, so attaching is done on the following lines.
    View root = inflater.inflate(R.layout.order_history_header_ready_to_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryHeaderReadyToDeliverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the only place an instance is created, since the constructor is private; the cast
    // fixes the type that getRoot returns.
    return new OrderHistoryHeaderReadyToDeliverBinding((LinearLayout) rootView);
  }
}
