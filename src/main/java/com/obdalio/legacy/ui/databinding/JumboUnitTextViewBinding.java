/*
 * Wraps a layout whose root is itself the unit TypefaceTextView, with no children to look up; both
 * inflate overloads end in bind, which checks for null and casts the root.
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

public final class JumboUnitTextViewBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * Same object as rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final TypefaceTextView unitText;

  private JumboUnitTextViewBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView unitText) {
    this.rootView = rootView;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JumboUnitTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumboUnitTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.jumbo_unit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumboUnitTextViewBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, with a NullPointerException whose message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a TypefaceTextView.
    TypefaceTextView unitText = (TypefaceTextView) rootView;

    return new JumboUnitTextViewBinding((TypefaceTextView) rootView, unitText);
  }
}
