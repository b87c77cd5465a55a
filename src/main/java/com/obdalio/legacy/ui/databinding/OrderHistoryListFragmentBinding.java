/*
 * Binds the order history list layout, whose root is itself the content-state view, and exposes
 * that root together with the list view it contains. Both inflate overloads inflate the layout and
 * end in bind. bind needs only one lookup by id and throws a NullPointerException naming that id
 * if the list is absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class OrderHistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * The same object as rootView, because bind passes the root for both. getRoot and this field
   * therefore return one instance.
   */
  @NonNull
  public final JumboContentStateView orderHistoryContentState;

  @NonNull
  public final ListView orderHistoryList;

  private OrderHistoryListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView orderHistoryContentState, @NonNull ListView orderHistoryList) {
    this.rootView = rootView;
    this.orderHistoryContentState = orderHistoryContentState;
    this.orderHistoryList = orderHistoryList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds by hand, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_history_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryListFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // No lookup is needed here because the root is the content-state view. The cast either
      // succeeds or throws ClassCastException, so this case never reaches the missing-id message.
      JumboContentStateView orderHistoryContentState = (JumboContentStateView) rootView;

      id = R.id.order_history_list;
      ListView orderHistoryList = rootView.findViewById(id);
      if (orderHistoryList == null) {
        break missingId;
      }

      return new OrderHistoryListFragmentBinding((JumboContentStateView) rootView,
          orderHistoryContentState, orderHistoryList);
    }
    // order_history_list is the only id that can arrive here, since it is the only lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
