/*
 * Wraps the inflated themes_fullscreen_activity layout, whose root is a single FrameLayout, as a
 * ViewBinding. Either inflate overload creates the view tree and hands it to bind, which casts the
 * root and returns a binding that holds it. Callers can also call bind directly on a view that is
 * already inflated.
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

import java.util.Objects;

public final class ThemesFullscreenActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout themesFullscreenFragmentContainer;

  private ThemesFullscreenActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout themesFullscreenFragmentContainer) {
    this.rootView = rootView;
    this.themesFullscreenFragmentContainer = themesFullscreenFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, while
    // the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.themes_fullscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesFullscreenActivityBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout themesFullscreenFragmentContainer = (FrameLayout) rootView;

    return new ThemesFullscreenActivityBinding((FrameLayout) rootView,
      themesFullscreenFragmentContainer);
  }
}
