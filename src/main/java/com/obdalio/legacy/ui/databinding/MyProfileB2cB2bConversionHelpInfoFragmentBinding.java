/*
 * Holds typed references to the help-info layout's title, two help labels and OK button, all under
 * a LinearLayout root. Callers either use inflate, which inflates the layout and passes its root
 * to bind, or call bind on a view inflated elsewhere. bind looks up each child by id in a fixed
 * order and creates an instance only when every lookup succeeds, so each public field is non-null
 * once an instance exists.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * A view binding for the R.layout.my_profile_b2c_b2b_conversion_help_info_fragment layout file.
 */
public final class MyProfileB2cB2bConversionHelpInfoFragmentBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot hands it to callers so they can place it in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView bottomLabelHelp;

  @NonNull
  public final TypefaceTextView helpInfoTitle;

  @NonNull
  public final TypefaceButton okButton;

  @NonNull
  public final TypefaceTextView topLabelHelp;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups have passed.
   */
  private MyProfileB2cB2bConversionHelpInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView bottomLabelHelp, @NonNull TypefaceTextView helpInfoTitle,
      @NonNull TypefaceButton okButton, @NonNull TypefaceTextView topLabelHelp) {
    this.rootView = rootView;
    this.bottomLabelHelp = bottomLabelHelp;
    this.helpInfoTitle = helpInfoTitle;
    this.okButton = okButton;
    this.topLabelHelp = topLabelHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileB2cB2bConversionHelpInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller has to
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileB2cB2bConversionHelpInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given: the parent only supplies layout
    // parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.my_profile_b2c_b2b_conversion_help_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileB2cB2bConversionHelpInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. For example, if help_info_title is absent, the break happens with id equal to
    // R.id.help_info_title.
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

      return new MyProfileB2cB2bConversionHelpInfoFragmentBinding((LinearLayout) rootView,
          bottomLabelHelp, helpInfoTitle, okButton, topLabelHelp);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
