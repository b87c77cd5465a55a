/*
 * Binds a LinearLayout-rooted layout holding a fragment frame and an included search-result
 * header. inflate produces the views and calls bind, which first resolves the frame. bind then
 * finds the header's root as a plain View and hands it to SearchResultHeaderBinding.bind. The
 * resulting nested binding is stored in baseFilterSearchResult.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class BaseFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseFilterFragmentContainer;

  /**
   * A nested binding object rather than a view, built by SearchResultHeaderBinding.bind from the
   * included root.
   */
  @NonNull
  public final SearchResultHeaderBinding baseFilterSearchResult;

  private BaseFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseFilterFragmentContainer,
      @NonNull SearchResultHeaderBinding baseFilterSearchResult) {
    this.rootView = rootView;
    this.baseFilterFragmentContainer = baseFilterFragmentContainer;
    this.baseFilterSearchResult = baseFilterSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation, so bind receives the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.base_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_filter_fragment_container;
      FrameLayout baseFilterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseFilterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.base_filter_search_result;
      // Looked up as a plain View because only its presence is checked here. A missing header is
      // reported by this id before SearchResultHeaderBinding.bind is called.
      View baseFilterSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (baseFilterSearchResult == null) {
        break missingId;
      }
      // Binding the header's contents is left to SearchResultHeaderBinding.bind, which receives
      // the non-null header root.
      SearchResultHeaderBinding binding_baseFilterSearchResult = SearchResultHeaderBinding.bind(baseFilterSearchResult);

      return new BaseFilterFragmentBinding((LinearLayout) rootView, baseFilterFragmentContainer,
          binding_baseFilterSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
