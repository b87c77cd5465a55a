/*
 * Binds the sorting header layout, whose root is a SortOptionsLayout, to typed references for two
 * text headers and an options container. inflate builds the tree, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up each child by ID in a fixed order and stops
 * at the first one that is absent. The root is returned both from getRoot and as the sortingLayout
 * field.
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
import com.eldevex.jumboclient.modules.ui.activity.globalsearch.SortOptionsLayout;
import com.obdalio.legacy.ui.R;

/**
 * rootView and sortingLayout refer to the same object, since bind fills both from the root.
 */
public final class FilterViewSortingHeaderBinding implements ViewBinding {
  @NonNull
  private final SortOptionsLayout rootView;

  @NonNull
  public final TypefaceTextView filterHeader;

  @NonNull
  public final TypefaceTextView sortingHeader;

  @NonNull
  public final SortOptionsLayout sortingLayout;

  @NonNull
  public final LinearLayout sortingOptions;

  private FilterViewSortingHeaderBinding(@NonNull SortOptionsLayout rootView,
      @NonNull TypefaceTextView filterHeader, @NonNull TypefaceTextView sortingHeader,
      @NonNull SortOptionsLayout sortingLayout, @NonNull LinearLayout sortingOptions) {
    this.rootView = rootView;
    this.filterHeader = filterHeader;
    this.sortingHeader = sortingHeader;
    this.sortingLayout = sortingLayout;
    this.sortingOptions = sortingOptions;
  }

  @Override
  @NonNull
  public SortOptionsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewSortingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewSortingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, which bind
    // requires; attaching happens below.
    View root = inflater.inflate(R.layout.filter_view_sorting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewSortingHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // Lookups run in order, filter_header, sorting_header, then sorting_options, and each
    // overwrites id before its search.
    missingId: {
      TypefaceTextView filterHeader;
      id = R.id.filter_header;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches.
      filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      TypefaceTextView sortingHeader;
      id = R.id.sorting_header;
      sortingHeader = ViewBindings.findChildViewById(rootView, id);
      if (sortingHeader == null) {
        break missingId;
      }

      // sortingLayout is the root itself, so it needs no lookup, cannot be missing, and leaves id
      // unchanged.
      SortOptionsLayout sortingLayout = (SortOptionsLayout) rootView;

      LinearLayout sortingOptions;
      id = R.id.sorting_options;
      sortingOptions = ViewBindings.findChildViewById(rootView, id);
      if (sortingOptions == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the layout root is not a
      // SortOptionsLayout.
      return new FilterViewSortingHeaderBinding((SortOptionsLayout) rootView, filterHeader,
          sortingHeader, sortingLayout, sortingOptions);
    }
    // Example: if filter_header is found but sorting_header is not, the break happens with id
    // equal to R.id.sorting_header, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
