/*
 * Binds a layout made of a single RadioButton, so bind only null-checks and casts the root. There
 * are no named child fields.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class ViewpagerRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewpagerRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RadioButton itself comes back, not the parent. When
    // attachment is requested, it is a separate addView.
    View root = inflater.inflate(R.layout.viewpager_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, for example a view inflated from a
    // different layout.
    return new ViewpagerRadioButtonBinding((RadioButton) rootView);
  }
}
