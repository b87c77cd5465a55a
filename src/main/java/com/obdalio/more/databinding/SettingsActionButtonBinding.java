/*
 * Binds the settings_action_button layout, a LinearLayout row holding an action text, a divider
 * and a chevron image. inflate creates the row and bind looks up those three views by id, exposing
 * the root both through getRoot() and as settingsRowContainer.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.more.R;

public final class SettingsActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView actionButton;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Same object as rootView: the row container is the layout's root, so it is never looked up by
   * id.
   */
  @NonNull
  public final LinearLayout settingsRowContainer;

  private SettingsActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView actionButton, @NonNull View actionDivider,
      @NonNull ImageView chevronIcon, @NonNull LinearLayout settingsRowContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionDivider = actionDivider;
    this.chevronIcon = chevronIcon;
    this.settingsRowContainer = settingsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives the row itself;
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActionButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order action_button, action_divider, chevron_icon; the first null stops
      // the block and its id is named in the exception.
      id = R.id.action_button;
      TypefaceTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = rootView.findViewById(id);
      if (chevronIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout settingsRowContainer = (LinearLayout) rootView;

      return new SettingsActionButtonBinding((LinearLayout) rootView, actionButton, actionDivider,
          chevronIcon, settingsRowContainer);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
