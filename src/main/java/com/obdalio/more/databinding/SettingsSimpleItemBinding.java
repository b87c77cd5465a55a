/*
 * Binds the settings_simple_item layout, whose only bound view is its LinearLayout root, exposed
 * both by getRoot() and as settingsRowContainer.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.more.R;

public final class SettingsSimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsRowContainer;

  private SettingsSimpleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsRowContainer) {
    this.rootView = rootView;
    this.settingsRowContainer = settingsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives the row root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSimpleItemBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly since casting null would succeed silently; a root that is not a
    // LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout settingsRowContainer = (LinearLayout) rootView;

    return new SettingsSimpleItemBinding((LinearLayout) rootView, settingsRowContainer);
  }
}
