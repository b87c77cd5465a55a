/*
 * Wraps the sl_custom_row layout, whose root is itself a TypefaceTextView, so there are no
 * children to search. bind casts the root and stores it both as the private root and as
 * slCustomRowTxtTitle.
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

public final class SlCustomRowBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  @NonNull
  public final TypefaceTextView slCustomRowTxtTitle;

  private SlCustomRowBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView slCustomRowTxtTitle) {
    this.rootView = rootView;
    this.slCustomRowTxtTitle = slCustomRowTxtTitle;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attachment happens only through the optional addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sl_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlCustomRowBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so a null root is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TypefaceTextView throws ClassCastException here.
    TypefaceTextView slCustomRowTxtTitle = (TypefaceTextView) rootView;

    return new SlCustomRowBinding((TypefaceTextView) rootView, slCustomRowTxtTitle);
  }
}
