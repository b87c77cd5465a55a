/*
 * Wraps the navigation_tab_layout root, which must be a FrameLayout and has no child views to look
 * up. bind only checks for null and casts, so rootView and tabImage end up as the same view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class NavigationTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tabImage;

  private NavigationTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tabImage) {
    this.rootView = rootView;
    this.tabImage = tabImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationTabLayoutBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView before the cast, and casting null succeeds in Java. Without
    // this check, a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout tabImage = (FrameLayout) rootView;

    return new NavigationTabLayoutBinding((FrameLayout) rootView, tabImage);
  }
}
