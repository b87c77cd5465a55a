/*
 * Binds the filter list screen layout. The FrameLayout root doubles as the popup background, and
 * three children must be found beneath it: a fragment container, a close control and the popup
 * view. inflate builds the tree and hands it to bind. bind checks the children in a fixed order
 * and throws a NullPointerException naming the first one missing.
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

public final class FilterListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterFragmentContainer;

  @NonNull
  public final FrameLayout filterPopupBackground;

  @NonNull
  public final LinearLayout filterPopupClose;

  @NonNull
  public final LinearLayout filterPopupView;

  private FilterListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterFragmentContainer, @NonNull FrameLayout filterPopupBackground,
      @NonNull LinearLayout filterPopupClose, @NonNull LinearLayout filterPopupView) {
    this.rootView = rootView;
    this.filterFragmentContainer = filterFragmentContainer;
    this.filterPopupBackground = filterPopupBackground;
    this.filterPopupClose = filterPopupClose;
    this.filterPopupView = filterPopupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. The root is attached below
    // solely when the caller asks for it.
    View root = inflater.inflate(R.layout.filter_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Lookup order is fragment container, close, popup view. If the fragment container and the
      // popup view are both missing, the error names filter_fragment_container.
      id = R.id.filter_fragment_container;
      FrameLayout filterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterFragmentContainer == null) {
        break missingId;
      }

      // The background is the root itself, so it needs no lookup and can never trigger the error.
      // It is the same object that getRoot returns.
      FrameLayout filterPopupBackground = (FrameLayout) rootView;

      id = R.id.filter_popup_close;
      LinearLayout filterPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (filterPopupClose == null) {
        break missingId;
      }

      // filter_popup_view is checked last, so it is reported only when both earlier lookups
      // succeeded.
      id = R.id.filter_popup_view;
      LinearLayout filterPopupView = ViewBindings.findChildViewById(rootView, id);
      if (filterPopupView == null) {
        break missingId;
      }

      return new FilterListActivityBinding((FrameLayout) rootView, filterFragmentContainer,
          filterPopupBackground, filterPopupClose, filterPopupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
