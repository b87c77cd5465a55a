/*
 * Binds the caf_calendar_month_view layout, whose root is a single TypefaceTextView with no bound
 * children. Inflate produces the root and bind checks it for null and casts it. No id lookup
 * happens, so the only failures are a null root or a root of the wrong type.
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

public final class CafCalendarMonthViewBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  private CafCalendarMonthViewBinding(@NonNull TypefaceTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CafCalendarMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafCalendarMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.caf_calendar_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static CafCalendarMonthViewBinding bind(@NonNull View rootView) {
    // This guards the annotated parameter at run time, because @NonNull alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TypefaceTextView, this cast throws ClassCastException.
    return new CafCalendarMonthViewBinding((TypefaceTextView) rootView);
  }
}
