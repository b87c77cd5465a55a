/*
 * Binds the store_finder_list_fragment layout, whose root is a JumboContentStateView, to typed
 * references for its wrapper RelativeLayout and its ListView. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing root to bind. Both paths end in bind,
 * which looks up each child by ID and fails fast with the name of the first one missing. The
 * storeFinderContentStateView field and getRoot return the same root object.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.more.R;

public final class StoreFinderListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final RelativeLayout sfActivityWrapper;

  @NonNull
  public final ListView sfList;

  @NonNull
  public final JumboContentStateView storeFinderContentStateView;

  private StoreFinderListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull RelativeLayout sfActivityWrapper, @NonNull ListView sfList,
      @NonNull JumboContentStateView storeFinderContentStateView) {
    this.rootView = rootView;
    this.sfActivityWrapper = sfActivityWrapper;
    this.sfList = sfList;
    this.storeFinderContentStateView = storeFinderContentStateView;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_finder_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderListFragmentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.sf_activity_wrapper;
      RelativeLayout sfActivityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sfActivityWrapper == null) {
        break missingId;
      }

      id = R.id.sf_list;
      ListView sfList = ViewBindings.findChildViewById(rootView, id);
      if (sfList == null) {
        break missingId;
      }

      // The root itself serves as this field. A root of another type throws ClassCastException
      // here, after both child lookups have succeeded.
      JumboContentStateView storeFinderContentStateView = (JumboContentStateView) rootView;

      return new StoreFinderListFragmentBinding((JumboContentStateView) rootView, sfActivityWrapper,
          sfList, storeFinderContentStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
