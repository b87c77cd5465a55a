/*
 * Wraps a layout that is a single FrameLayout used as a container. inflate builds it, optionally
 * adds it to a parent, and passes it to bind. The root and the fragmentContainer field are the
 * same view.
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

public final class FragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the FrameLayout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerLayoutBinding bind(@NonNull View rootView) {
    // This is the only null check, since bind performs no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so no ID lookup is needed and none can fail.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new FragmentContainerLayoutBinding((FrameLayout) rootView, fragmentContainer);
  }
}
