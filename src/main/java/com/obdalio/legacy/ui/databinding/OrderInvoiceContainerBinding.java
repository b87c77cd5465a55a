/*
 * Wraps the order_invoice_container layout: a root LinearLayout, exposed also as the container,
 * with one invoice text view that bind must find. Each inflate overload builds the view tree and
 * delegates to bind, which returns the binding or throws.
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

public final class OrderInvoiceContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same view as rootView, so hiding or changing it affects the whole inflated
   * layout.
   */
  @NonNull
  public final LinearLayout orderInvoiceContainer;

  @NonNull
  public final TypefaceTextView orderInvoiceText;

  private OrderInvoiceContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderInvoiceContainer, @NonNull TypefaceTextView orderInvoiceText) {
    this.rootView = rootView;
    this.orderInvoiceContainer = orderInvoiceContainer;
    this.orderInvoiceText = orderInvoiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInvoiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no parent-based layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInvoiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_invoice_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInvoiceContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before the invoice text id is checked.
      LinearLayout orderInvoiceContainer = (LinearLayout) rootView;

      id = R.id.order_invoice_text;
      TypefaceTextView orderInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceText == null) {
        break missingId;
      }

      return new OrderInvoiceContainerBinding((LinearLayout) rootView, orderInvoiceContainer,
          orderInvoiceText);
    }
    // Reached only through the break, when id still holds R.id.order_invoice_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
