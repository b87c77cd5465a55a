/*
 * Wraps the order_details_product_row_title layout so callers get its root and its one title text
 * view without doing their own lookups. Both inflate overloads end in bind, which either returns a
 * complete binding or throws naming the absent view.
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

public final class OrderDetailsProductRowTitleBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the given root to LinearLayout, so a root of another view
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView orderDetailsProductListTitle;

  private OrderDetailsProductRowTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView orderDetailsProductListTitle) {
    this.rootView = rootView;
    this.orderDetailsProductListTitle = orderDetailsProductListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsProductRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params applied; the caller adds it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsProductRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is passed as false;
    // attachToParent true then adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_details_product_row_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsProductRowTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.order_details_product_list_title;
      TypefaceTextView orderDetailsProductListTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProductListTitle == null) {
        break missingId;
      }

      return new OrderDetailsProductRowTitleBinding((LinearLayout) rootView,
          orderDetailsProductListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
