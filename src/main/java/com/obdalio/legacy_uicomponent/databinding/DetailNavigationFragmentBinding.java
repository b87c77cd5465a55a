/*
 * Binds the detail_navigation_fragment layout, a FrameLayout root that is also exposed as
 * detailNavigationFragmentContainer; bind only checks for null and casts.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy_uicomponent.R;

public final class DetailNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout detailNavigationFragmentContainer;

  private DetailNavigationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailNavigationFragmentContainer) {
    this.rootView = rootView;
    this.detailNavigationFragmentContainer = detailNavigationFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent; attaching waits for the attachToParent check,
    // which needs parent non-null when true.
    View root = inflater.inflate(R.layout.detail_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavigationFragmentBinding bind(@NonNull View rootView) {
    // A null argument would otherwise pass both casts and produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    FrameLayout detailNavigationFragmentContainer = (FrameLayout) rootView;

    return new DetailNavigationFragmentBinding((FrameLayout) rootView,
        detailNavigationFragmentContainer);
  }
}
