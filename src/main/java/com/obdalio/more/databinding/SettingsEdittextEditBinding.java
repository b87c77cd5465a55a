/*
 * Binds the settings_edittext_edit layout, whose root is the edit text itself, so no child lookup
 * is needed.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;
import com.obdalio.more.R;

public final class SettingsEdittextEditBinding implements ViewBinding {
  @NonNull
  private final TypefaceEditTextView rootView;

  /**
   * Always the same object as rootView and getRoot().
   */
  @NonNull
  public final TypefaceEditTextView settingsAlertEdit;

  private SettingsEdittextEditBinding(@NonNull TypefaceEditTextView rootView,
      @NonNull TypefaceEditTextView settingsAlertEdit) {
    this.rootView = rootView;
    this.settingsAlertEdit = settingsAlertEdit;
  }

  @Override
  @NonNull
  public TypefaceEditTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEdittextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEdittextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards when asked, so bind receives the edit text
    // directly; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.settings_edittext_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEdittextEditBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed silently; a root of another view type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TypefaceEditTextView settingsAlertEdit = (TypefaceEditTextView) rootView;

    return new SettingsEdittextEditBinding((TypefaceEditTextView) rootView, settingsAlertEdit);
  }
}
