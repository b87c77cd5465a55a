/*
 * Wraps the root ConstraintLayout of the simple_full_screen_loading layout so callers can inflate
 * it or wrap an existing view, and reach that root through getRoot; both inflate overloads end in
 * bind, the only place an instance is built.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdalio.uicomponent.R;

public final class SimpleFullScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SimpleFullScreenLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so that bind receives the inflated
    // root rather than the parent; passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_full_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFullScreenLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new SimpleFullScreenLoadingBinding((ConstraintLayout) rootView);
  }
}
