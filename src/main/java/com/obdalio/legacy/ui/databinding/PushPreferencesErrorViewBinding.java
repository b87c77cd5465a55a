/*
 * Wraps a small error layout whose LinearLayout root holds a single text view for the message;
 * bind looks that view up and throws with its resource name if it is absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class PushPreferencesErrorViewBinding implements ViewBinding {

  public final TypefaceTextView txtError;

  private final LinearLayout rootView;

  private PushPreferencesErrorViewBinding(LinearLayout rootView, TypefaceTextView txtError) {
    this.rootView = rootView;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static PushPreferencesErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPreferencesErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params, and then adds the
    // root with addView if asked.
    View root = inflater.inflate(R.layout.push_preferences_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPreferencesErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the labeled block has one exit: either txt_error is found and the
    // binding returned, or the break leads to the exception below.
    missingId: {
      id = R.id.txt_error;
      TypefaceTextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new PushPreferencesErrorViewBinding((LinearLayout) rootView, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
