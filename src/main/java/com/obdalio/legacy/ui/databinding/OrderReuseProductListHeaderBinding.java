/*
 * Binds the order-reuse product list header layout: a LinearLayout root with one text view used as
 * the header. inflate creates the tree and delegates to bind, which requires that text view to
 * exist.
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

/**
 * A view binding for the R.layout.order_reuse_product_list_header layout file.
 */
public final class OrderReuseProductListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView orderReuseListHeader;

  private OrderReuseProductListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView orderReuseListHeader) {
    // Only the constructor stores these, after bind has checked the header exists.
    this.rootView = rootView;
    this.orderReuseListHeader = orderReuseListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReuseProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries only its own layout attributes, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReuseProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters at this point.
    View root = inflater.inflate(R.layout.order_reuse_product_list_header, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReuseProductListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If order_reuse_list_header is not among the root's descendants, the lookup returns null
      // and the break below leads to the exception.
      id = R.id.order_reuse_list_header;
      TypefaceTextView orderReuseListHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseListHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OrderReuseProductListHeaderBinding((LinearLayout) rootView, orderReuseListHeader);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
