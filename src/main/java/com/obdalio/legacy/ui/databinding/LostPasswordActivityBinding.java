/*
 * Wraps the lost password screen layout, whose root FrameLayout is itself the fragment container.
 * Both inflate overloads inflate R.layout.lost_password_activity unattached, attach it by hand
 * when asked, and hand the root to bind.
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

public final class LostPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lostPasswordFragmentContainer;

  private LostPasswordActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lostPasswordFragmentContainer) {
    this.rootView = rootView;
    this.lostPasswordFragmentContainer = lostPasswordFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LostPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LostPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lost_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LostPasswordActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null views could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view, so both fields refer to the same object; a root of any other
    // type throws ClassCastException.
    FrameLayout lostPasswordFragmentContainer = (FrameLayout) rootView;

    return new LostPasswordActivityBinding((FrameLayout) rootView, lostPasswordFragmentContainer);
  }
}
