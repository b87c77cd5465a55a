/*
 * Wraps the change_password_activity layout, whose FrameLayout root is also the only bound view.
 * Inflate builds it and bind only null-checks and casts the root. With no id lookups, a null root
 * or a root that is not a FrameLayout is the only way bind can fail.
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

public final class ChangePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds the root itself, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout changePasswordFragmentContainer;

  private ChangePasswordActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changePasswordFragmentContainer) {
    this.rootView = rootView;
    this.changePasswordFragmentContainer = changePasswordFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The addView below needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.change_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ChangePasswordActivityBinding bind(@NonNull View rootView) {
    // The annotation does not reject null at run time, so the check is explicit and the warning
    // about an always-false test is suppressed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout changePasswordFragmentContainer = (FrameLayout) rootView;

    return new ChangePasswordActivityBinding((FrameLayout) rootView,
        changePasswordFragmentContainer);
  }
}
