/*
 * Binds the register_help_info_fragment layout, whose root is a LinearLayout, to five public view
 * fields: three text views, an ImageView and a button. inflate creates the tree and hands it to
 * bind. bind looks up each id in order and throws a NullPointerException naming the first one that
 * is absent, so every field of a returned binding is set.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class RegisterHelpInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView bottomLabelHelp;

  @NonNull
  public final TypefaceTextView helpInfoTitle;

  @NonNull
  public final ImageView iconInfoHelper;

  @NonNull
  public final TypefaceButton okButton;

  @NonNull
  public final TypefaceTextView topLabelHelp;

  private RegisterHelpInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView bottomLabelHelp, @NonNull TypefaceTextView helpInfoTitle,
      @NonNull ImageView iconInfoHelper, @NonNull TypefaceButton okButton,
      @NonNull TypefaceTextView topLabelHelp) {
    this.rootView = rootView;
    this.bottomLabelHelp = bottomLabelHelp;
    this.helpInfoTitle = helpInfoTitle;
    this.iconInfoHelper = iconInfoHelper;
    this.okButton = okButton;
    this.topLabelHelp = topLabelHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterHelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterHelpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // while still returning the LinearLayout itself, not the parent.
    View root = inflater.inflate(R.layout.register_help_info_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterHelpInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order bottom_label_help, help_info_title, icon_info_helper, ok_button,
    // top_label_help. If both ok_button and top_label_help are missing, id holds R.id.ok_button
    // when the break runs, so only that one is reported.
    missingId: {
      id = R.id.bottom_label_help;
      TypefaceTextView bottomLabelHelp = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelHelp == null) {
        break missingId;
      }

      id = R.id.help_info_title;
      TypefaceTextView helpInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoTitle == null) {
        break missingId;
      }

      id = R.id.icon_info_helper;
      ImageView iconInfoHelper = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoHelper == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TypefaceButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.top_label_help;
      TypefaceTextView topLabelHelp = ViewBindings.findChildViewById(rootView, id);
      if (topLabelHelp == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here
      // even though all five ids were found.
      return new RegisterHelpInfoFragmentBinding((LinearLayout) rootView, bottomLabelHelp,
          helpInfoTitle, iconInfoHelper, okButton, topLabelHelp);
    }
    // Maps the id left by the break back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
