/*
 * Binds the settings_header layout, a LinearLayout row holding a divider and a header text.
 * inflate creates the row and bind locates both children by id, exposing the root as
 * settingsRowContainer too.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.more.R;

public final class SettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View settingsHeaderDivider;

  /**
   * Same instance as rootView; the row container is the layout's root.
   */
  @NonNull
  public final LinearLayout settingsRowContainer;

  @NonNull
  public final TypefaceTextView textHeader;

  private SettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View settingsHeaderDivider, @NonNull LinearLayout settingsRowContainer,
      @NonNull TypefaceTextView textHeader) {
    this.rootView = rootView;
    this.settingsHeaderDivider = settingsHeaderDivider;
    this.settingsRowContainer = settingsRowContainer;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row itself; passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The divider is checked first, so if both views are missing the exception names
      // settings_header_divider.
      id = R.id.settings_header_divider;
      View settingsHeaderDivider = rootView.findViewById(id);
      if (settingsHeaderDivider == null) {
        break missingId;
      }

      // The root cast happens between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before textHeader is searched.
      LinearLayout settingsRowContainer = (LinearLayout) rootView;

      id = R.id.textHeader;
      TypefaceTextView textHeader = rootView.findViewById(id);
      // Leaving here reports textHeader, because id was updated just above before the lookup.
      if (textHeader == null) {
        break missingId;
      }

      return new SettingsHeaderBinding((LinearLayout) rootView, settingsHeaderDivider,
          settingsRowContainer, textHeader);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
