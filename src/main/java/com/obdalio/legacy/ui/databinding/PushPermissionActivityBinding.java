/*
 * Wraps the push_permission_activity layout, whose root is a FrameLayout that also serves as the
 * fragment container, so the binding exposes the same FrameLayout twice. bind checks only for null
 * and casts.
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

public final class PushPermissionActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same FrameLayout as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout fragmentPushPermissionContainer;

  private PushPermissionActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPushPermissionContainer) {
    this.rootView = rootView;
    this.fragmentPushPermissionContainer = fragmentPushPermissionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView below does the attaching.
    View root = inflater.inflate(R.layout.push_permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPermissionActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup runs; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout fragmentPushPermissionContainer = (FrameLayout) rootView;

    return new PushPermissionActivityBinding((FrameLayout) rootView,
        fragmentPushPermissionContainer);
  }
}
