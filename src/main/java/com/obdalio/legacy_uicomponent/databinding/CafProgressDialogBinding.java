/*
 * Binds the caf_progress_dialog layout: a LinearLayout root and the txt_progress text view inside
 * it. inflate builds the tree and delegates to bind, which requires that child to be present
 * before building the binding.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class CafProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtProgress;

  private CafProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView txtProgress) {
    this.rootView = rootView;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caf_progress_dialog, parent, false);
    // Attaching is done separately from inflating, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafProgressDialogBinding bind(@NonNull View rootView) {

    int id;
    // Only one lookup exists, so a break here always reports txt_progress.
    missingId: {
      id = R.id.txt_progress;
      TypefaceTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // The root is cast last, after the child is known to exist; a non-LinearLayout root throws
      // ClassCastException.
      return new CafProgressDialogBinding((LinearLayout) rootView, txtProgress);
    }
    // getResourceName yields a name of the form package:id/txt_progress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
