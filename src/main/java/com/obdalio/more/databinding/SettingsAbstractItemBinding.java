/*
 * Gives typed access to the settings_abstract_item layout: inflate builds the view tree, and bind
 * finds the title and subtitle text views under the LinearLayout root and stores all three.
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

public final class SettingsAbstractItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView textSubTitle;

  @NonNull
  public final TypefaceTextView textTitle;

  private SettingsAbstractItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView textSubTitle, @NonNull TypefaceTextView textTitle) {
    this.rootView = rootView;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAbstractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAbstractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout's root; the parent only shapes layout
    // parameters here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_abstract_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAbstractItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in order, subtitle then title, and the NullPointerException message names
      // the first one missing; a root that is not a LinearLayout fails the cast.
      id = R.id.textSubTitle;
      TypefaceTextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TypefaceTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new SettingsAbstractItemBinding((LinearLayout) rootView, textSubTitle, textTitle);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
