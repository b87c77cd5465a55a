/*
 * Binds the order-reuse screen, whose root is a content-state view that directly contains an
 * amount-state list. inflate creates the tree and calls bind. bind treats the root itself as the
 * content-state field and looks up only the list by id, so that list is the only view it can
 * report as missing.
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

/**
 * A view binding for the R.layout.order_reuse_fragment layout file.
 */
public final class OrderReuseFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * Refers to the same object as rootView; the layout's root carries this id, so no child lookup
   * is made for it.
   */
  @NonNull
  public final JumboContentStateView orderReuseContentState;

  @NonNull
  public final AmountStateListView orderReuseList;

  private OrderReuseFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView orderReuseContentState,
      @NonNull AmountStateListView orderReuseList) {
    this.rootView = rootView;
    this.orderReuseContentState = orderReuseContentState;
    this.orderReuseList = orderReuseList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReuseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReuseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.order_reuse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReuseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than searched: the root is this view. A root of another type throws
      // ClassCastException before any lookup.
      JumboContentStateView orderReuseContentState = (JumboContentStateView) rootView;

      // id is first set here, so it is definitely assigned before the only break in the block.
      id = R.id.order_reuse_list;
      AmountStateListView orderReuseList = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseList == null) {
        break missingId;
      }

      return new OrderReuseFragmentBinding((JumboContentStateView) rootView,
          orderReuseContentState, orderReuseList);
    }
    // Can only name order_reuse_list, because that is the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
