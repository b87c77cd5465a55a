/*
 * Holds direct references to the views of the filter layout as a plain view binding, with no
 * variables or observers. inflate creates the layout and hands it to bind. bind looks up each
 * required child by id and fails with the resource name of the first one it cannot find.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.uicomponent.R;

/**
 * The constructor is private, so instances come only from bind, after every view has been found.
 */
public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View filterBackground;

  @NonNull
  public final RecyclerView filterOptionsList;

  @NonNull
  public final LinearLayout filterOptionsWrapper;

  @NonNull
  public final ConstraintLayout filterOverlay;

  @NonNull
  public final AppCompatImageView ivFilterClose;

  @NonNull
  public final SearchView svSearch;

  private FilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View filterBackground,
      @NonNull RecyclerView filterOptionsList, @NonNull LinearLayout filterOptionsWrapper,
      @NonNull ConstraintLayout filterOverlay, @NonNull AppCompatImageView ivFilterClose,
      @NonNull SearchView svSearch) {
    this.rootView = rootView;
    this.filterBackground = filterBackground;
    this.filterOptionsList = filterOptionsList;
    this.filterOptionsWrapper = filterOptionsWrapper;
    this.filterOverlay = filterOverlay;
    this.ivFilterClose = ivFilterClose;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself rather than parent. Adding it
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error while id still holds
    // the id that was not found. For example, if sv_search is absent, the message names that id.
    missingId: {
      id = R.id.filter_background;
      View filterBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.filter_options_list;
      RecyclerView filterOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsList == null) {
        break missingId;
      }

      id = R.id.filter_options_wrapper;
      LinearLayout filterOptionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsWrapper == null) {
        break missingId;
      }

      // The overlay is the root view itself, so it needs no lookup; the cast fails if the root is
      // not a ConstraintLayout.
      ConstraintLayout filterOverlay = (ConstraintLayout) rootView;

      id = R.id.iv_filter_close;
      AppCompatImageView ivFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      return new FilterLayoutBinding((ConstraintLayout) rootView, filterBackground,
          filterOptionsList, filterOptionsWrapper, filterOverlay, ivFilterClose, svSearch);
    }
    // getResourceName turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
