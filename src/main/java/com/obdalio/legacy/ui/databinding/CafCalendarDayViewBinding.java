/*
 * Wraps the caf_calendar_day_view layout, whose root TypefaceTextView is the only view bound.
 * Inflate creates it and bind only null-checks and casts the root, so there are no child lookups
 * that can fail by id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafCalendarDayViewBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  private CafCalendarDayViewBinding(@NonNull TypefaceTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CafCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. An attach request
    // then goes through addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.caf_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static CafCalendarDayViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so the null check is explicit. The suppression
    // silences the lint warning that this branch can never run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TypefaceTextView.
    return new CafCalendarDayViewBinding((TypefaceTextView) rootView);
  }
}
