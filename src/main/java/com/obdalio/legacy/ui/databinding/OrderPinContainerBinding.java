/*
 * Wraps the order_pin_container layout: its root LinearLayout serves as the container and must
 * hold the order_pin_text view. inflate creates the tree and hands it to bind, which finds that
 * view or throws with its id's resource name.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class OrderPinContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind fills it with the cast root, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout orderPinContainer;

  @NonNull
  public final TypefaceTextView orderPinText;

  private OrderPinContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderPinContainer, @NonNull TypefaceTextView orderPinText) {
    this.rootView = rootView;
    this.orderPinContainer = orderPinContainer;
    this.orderPinText = orderPinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPinContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller must add getRoot to a hierarchy for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPinContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.order_pin_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPinContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      LinearLayout orderPinContainer = (LinearLayout) rootView;

      id = R.id.order_pin_text;
      TypefaceTextView orderPinText = ViewBindings.findChildViewById(rootView, id);
      if (orderPinText == null) {
        break missingId;
      }

      // Both container arguments are the same root object.
      return new OrderPinContainerBinding((LinearLayout) rootView, orderPinContainer, orderPinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
