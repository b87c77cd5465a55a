/*
 * Binds the settings_checkbox layout: inflate creates a LinearLayout row and bind finds its
 * CheckableImageView, returning a holder whose settingsRowContainer is the root itself.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.more.R;

public final class SettingsCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableImageView checkbox;

  /**
   * Refers to the same LinearLayout as rootView, since the row container is the layout's root.
   */
  @NonNull
  public final LinearLayout settingsRowContainer;

  private SettingsCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableImageView checkbox, @NonNull LinearLayout settingsRowContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.settingsRowContainer = settingsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the row root; the parent, if given, only supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Without a view of id checkbox the block exits and a NullPointerException naming that id is
      // thrown; after the lookup succeeds, the root must still be a LinearLayout for the casts
      // below.
      CheckableImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      LinearLayout settingsRowContainer = (LinearLayout) rootView;

      return new SettingsCheckboxBinding((LinearLayout) rootView, checkbox, settingsRowContainer);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
