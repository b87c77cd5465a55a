/*
 * Binds the order_history_header_open layout, whose root is a linear layout with no child fields.
 * bind rejects null, then casts the root. Both inflate overloads route their result through bind,
 * so every instance wraps exactly one LinearLayout.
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

public final class OrderHistoryHeaderOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderHistoryHeaderOpenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryHeaderOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryHeaderOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_header_open, parent, false);
    // The parent is used only for layout params during inflation; attaching happens here, so bind
    // still receives the layout's root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryHeaderOpenBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is caught here and reported with the parameter name
    // rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderHistoryHeaderOpenBinding((LinearLayout) rootView);
  }
}
