/*
 * Binds the first-order list layout, whose root is a JumboContentStateView holding an
 * AmountStateListView. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind takes the content-state view from the root directly, then finds the product
 * list by ID. If the list is absent, bind throws with the list's resource name. The content-state
 * field and getRoot return the same view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class FirstOrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView firstOrderListContentState;

  @NonNull
  public final AmountStateListView firstOrderProductsList;

  private FirstOrderListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView firstOrderListContentState,
      @NonNull AmountStateListView firstOrderProductsList) {
    this.rootView = rootView;
    this.firstOrderListContentState = firstOrderListContentState;
    this.firstOrderProductsList = firstOrderProductsList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.first_order_list_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstOrderListFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The content-state view is the root itself, so it needs no lookup and can never be the
      // missing view.
      JumboContentStateView firstOrderListContentState = (JumboContentStateView) rootView;

      AmountStateListView firstOrderProductsList;
      id = R.id.first_order_products_list;
      // Only this lookup can fail; if it does, id holds R.id.first_order_products_list when the
      // block is left.
      firstOrderProductsList = ViewBindings.findChildViewById(rootView, id);
      if (firstOrderProductsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a JumboContentStateView.
      return new FirstOrderListFragmentBinding((JumboContentStateView) rootView,
          firstOrderListContentState, firstOrderProductsList);
    }
    // Example: with no first_order_products_list child, the message is built from that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
