/*
 * Builds a typed holder for the collections_fragment layout. The root content state view is
 * wrapped together with the grid it contains. Each inflate overload ends in bind. bind casts the
 * root, finds the grid beneath it, and either builds the holder or throws naming the absent grid
 * id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class CollectionsFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView collectionsContentState;

  @NonNull
  public final GridView collectionsGrid;

  private CollectionsFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView collectionsContentState, @NonNull GridView collectionsGrid) {
    this.rootView = rootView;
    this.collectionsContentState = collectionsContentState;
    this.collectionsGrid = collectionsGrid;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsFragmentBinding bind(@NonNull View rootView) {
    // The content state field is the root itself. If the layout's root element has a different
    // type, this cast fails before any lookup is made.
    JumboContentStateView collectionsContentState = (JumboContentStateView) rootView;
    int id;
    missingId: {
      id = R.id.collections_grid;
      // The search covers the root's descendants. A null result leaves the labelled block and goes
      // to the exception below.
      GridView collectionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (collectionsGrid == null) {
        break missingId;
      }

      return new CollectionsFragmentBinding((JumboContentStateView) rootView,
          collectionsContentState, collectionsGrid);
    }
    // The resource name makes the failure readable, for example naming collections_grid rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
