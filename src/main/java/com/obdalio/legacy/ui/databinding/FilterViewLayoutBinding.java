/*
 * Binds the filter view layout: a RelativeLayout root that is also exposed as filterView, a
 * FilterListLayout child, and an error view that is wrapped in its own CafErrorViewBinding.
 * inflate builds the tree and calls bind. bind finds the error view first and the list second, and
 * throws a NullPointerException naming the first one missing.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.filter.FilterListLayout;
import com.obdalio.legacy.ui.R;
import com.obdalio.legacy_uicomponent.databinding.CafErrorViewBinding;

public final class FilterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CafErrorViewBinding filterErrorView;

  @NonNull
  public final FilterListLayout filterList;

  @NonNull
  public final RelativeLayout filterView;

  private FilterViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CafErrorViewBinding filterErrorView, @NonNull FilterListLayout filterList,
      @NonNull RelativeLayout filterView) {
    this.rootView = rootView;
    this.filterErrorView = filterErrorView;
    this.filterList = filterList;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params matching the parent.
    // The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.filter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.filter_error_view;
      // The error view is found as a plain View, because its typed access comes from the nested
      // binding built next.
      View filterErrorView = ViewBindings.findChildViewById(rootView, id);
      if (filterErrorView == null) {
        break missingId;
      }
      // The nested binding is built before the list lookup. So if the list is missing, this
      // binding is created but then dropped when the error is thrown.
      CafErrorViewBinding binding_filterErrorView = CafErrorViewBinding.bind(filterErrorView);

      id = R.id.filter_list;
      FilterListLayout filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // filterView is the root itself, so it needs no lookup, and filterView and getRoot return
      // the same object.
      RelativeLayout filterView = (RelativeLayout) rootView;

      return new FilterViewLayoutBinding((RelativeLayout) rootView, binding_filterErrorView, filterList, filterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
