/*
 * Wraps the change_home_store_fragment layout, whose root is a JumboContentStateView holding a
 * ListView with the id store_list. bind treats the root itself as the content-state view and looks
 * up only the list by id. The inflate methods build the tree and feed it to bind, which throws a
 * NullPointerException if store_list is absent.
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

public final class ChangeHomeStoreFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView selectHomeContentState;

  @NonNull
  public final ListView storeList;

  /**
   * rootView and selectHomeContentState receive the same object from bind.
   */
  private ChangeHomeStoreFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView selectHomeContentState, @NonNull ListView storeList) {
    this.rootView = rootView;
    this.selectHomeContentState = selectHomeContentState;
    this.storeList = storeList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so bind receives the content-state root, not the parent.
    View root = inflater.inflate(R.layout.change_home_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeHomeStoreFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    JumboContentStateView selectHomeContentState = (JumboContentStateView) rootView;
    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before store_list is checked.
    int id;
    // store_list is the only view looked up, so a break here always reports that id.
    missingId: {
      id = R.id.store_list;
      ListView storeList = rootView.findViewById(id);
      if (storeList == null) {
        break missingId;
      }

      return new ChangeHomeStoreFragmentBinding((JumboContentStateView) rootView,
          selectHomeContentState, storeList);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
