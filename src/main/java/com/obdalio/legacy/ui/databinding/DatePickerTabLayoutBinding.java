/*
 * Binds date_picker_tab_layout, whose only bound view is the root FrameLayout itself, so bind does
 * no child lookup and can never report a missing id.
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

public final class DatePickerTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tabImage;

  private DatePickerTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tabImage) {
    this.rootView = rootView;
    this.tabImage = tabImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerTabLayoutBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-id lookups that other bindings use; a null root
    // fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabImage and the root are the same object, so getRoot() and tabImage give one view. A root
    // that is not a FrameLayout throws ClassCastException here.
    FrameLayout tabImage = (FrameLayout) rootView;

    return new DatePickerTabLayoutBinding((FrameLayout) rootView, tabImage);
  }
}
