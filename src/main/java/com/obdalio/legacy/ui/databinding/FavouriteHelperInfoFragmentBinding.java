/*
 * Binds the favourite_helper_info_fragment layout: a LinearLayout root with two TypefaceTextViews
 * and one TypefaceButton under it. Both inflate methods end in bind, which looks up the three ids
 * in field order. bind throws a NullPointerException naming the first missing id; otherwise it
 * returns a binding whose fields are fixed for its lifetime.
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

public final class FavouriteHelperInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView helpInfoTitle;

  @NonNull
  public final TypefaceButton okButton;

  @NonNull
  public final TypefaceTextView topLabelHelp;

  private FavouriteHelperInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView helpInfoTitle, @NonNull TypefaceButton okButton,
      @NonNull TypefaceTextView topLabelHelp) {
    this.rootView = rootView;
    this.helpInfoTitle = helpInfoTitle;
    this.okButton = okButton;
    this.topLabelHelp = topLabelHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes are ignored until the caller adds it
   * with its own params.
   */
  @NonNull
  public static FavouriteHelperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params only. attachToParent true requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FavouriteHelperInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_helper_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteHelperInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, which reports its id.
    int id;
    // Example: if help_info_title is present but ok_button is missing, id is R.id.ok_button when
    // the break runs. The exception names ok_button, and top_label_help is not checked.
    missingId: {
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

      // The root is cast only after every lookup succeeds. A root of another type throws
      // ClassCastException.
      return new FavouriteHelperInfoFragmentBinding((LinearLayout) rootView, helpInfoTitle,
          okButton, topLabelHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
