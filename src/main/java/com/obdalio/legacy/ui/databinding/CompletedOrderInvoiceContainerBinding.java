/*
 * Builds a typed holder for the completed_order_invoice_container layout. The holder contains the
 * root LinearLayout and one text view under it. The inflate overloads produce the tree, then call
 * bind. bind aliases the root as orderInvoiceContainer and finds the text view by id. bind throws
 * if the text view is not present.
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

public final class CompletedOrderInvoiceContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderInvoiceContainer;

  @NonNull
  public final TypefaceTextView orderInvoiceText;

  private CompletedOrderInvoiceContainerBinding(@NonNull LinearLayout rootView,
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
  public static CompletedOrderInvoiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedOrderInvoiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only provides layout params here. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.completed_order_invoice_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedOrderInvoiceContainerBinding bind(@NonNull View rootView) {
    // The root doubles as the container field, so the layout's root element must be a LinearLayout
    // or this cast throws.
    LinearLayout orderInvoiceContainer = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.order_invoice_text;
      // The search is limited to views below the root. A null result breaks out to the shared
      // failure path.
      TypefaceTextView orderInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceText == null) {
        break missingId;
      }

      return new CompletedOrderInvoiceContainerBinding((LinearLayout) rootView,
          orderInvoiceContainer, orderInvoiceText);
    }
    // This resolves the integer id to its resource name so the exception identifies
    // order_invoice_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
