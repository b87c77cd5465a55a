/*
 * Wraps the whats_new_activity layout, whose root FrameLayout is also exposed as
 * whatsNewFragmentContainer, so both fields name one view. Both inflate overloads end in bind,
 * which does no child lookup and only casts the root.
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

public final class WhatsNewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout whatsNewFragmentContainer;

  private WhatsNewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout whatsNewFragmentContainer) {
    this.rootView = rootView;
    this.whatsNewFragmentContainer = whatsNewFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the view is added only by addView below; the parent still
    // shapes its layout parameters, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.whats_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout whatsNewFragmentContainer = (FrameLayout) rootView;

    return new WhatsNewActivityBinding((FrameLayout) rootView, whatsNewFragmentContainer);
  }
}
