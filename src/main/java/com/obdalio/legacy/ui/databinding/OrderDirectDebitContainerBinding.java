/*
 * Wraps the order_direct_debit_container layout, whose root LinearLayout doubles as the container
 * and holds one required text view. inflate builds the tree and passes it to bind, which finds the
 * text view by id and returns the binding or throws naming what is absent.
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

public final class OrderDirectDebitContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout orderDirectDebitContainer;

  @NonNull
  public final TypefaceTextView orderDirectDebitText;

  private OrderDirectDebitContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderDirectDebitContainer,
      @NonNull TypefaceTextView orderDirectDebitText) {
    this.rootView = rootView;
    this.orderDirectDebitContainer = orderDirectDebitContainer;
    this.orderDirectDebitText = orderDirectDebitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDirectDebitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDirectDebitContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so adding is done below only on request; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.order_direct_debit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDirectDebitContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      LinearLayout orderDirectDebitContainer = (LinearLayout) rootView;

      id = R.id.order_direct_debit_text;
      TypefaceTextView orderDirectDebitText = ViewBindings.findChildViewById(rootView, id);
      if (orderDirectDebitText == null) {
        break missingId;
      }

      return new OrderDirectDebitContainerBinding((LinearLayout) rootView,
          orderDirectDebitContainer, orderDirectDebitText);
    }
    // Turns the id left by the break into its resource name, which comes in package:type/entry
    // form, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
