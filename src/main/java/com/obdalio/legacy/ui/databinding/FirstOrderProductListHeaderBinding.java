/*
 * Binds a product list header layout, whose root is a LinearLayout, and exposes its one divider
 * child. inflate builds the tree, optionally attaches it to a parent, and passes the root to bind,
 * which finds the divider by ID and wraps both views.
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

import com.obdalio.legacy.ui.R;

public final class FirstOrderProductListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View resultHeaderDivider;

  private FirstOrderProductListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View resultHeaderDivider) {
    this.rootView = rootView;
    this.resultHeaderDivider = resultHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstOrderProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstOrderProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; attaching to parent happens
    // below.
    View root = inflater.inflate(R.layout.first_order_product_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstOrderProductListHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // id records the ID being searched, so the code after the block can report it if the search
    // fails.
    missingId: {
      View resultHeaderDivider;
      id = R.id.result_header_divider;
      // Returns null if no descendant of rootView has this ID, which triggers the break.
      resultHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultHeaderDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FirstOrderProductListHeaderBinding((LinearLayout) rootView, resultHeaderDivider);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
