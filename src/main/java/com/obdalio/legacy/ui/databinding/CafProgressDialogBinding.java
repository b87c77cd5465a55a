/*
 * Wraps the caf_progress_dialog layout, a LinearLayout root containing one TypefaceTextView found
 * by the id txt_progress. inflate builds the tree and passes it to bind, which makes the single
 * lookup and throws a NullPointerException naming txt_progress if it is absent.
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

public final class CafProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtProgress;

  /**
   * Private; bind calls it only once txtProgress has been found.
   */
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
    // Creates a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the binding's root
    // stays the LinearLayout.
    View root = inflater.inflate(R.layout.caf_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one view to find, a break here always reports txt_progress.
    missingId: {
      id = R.id.txt_progress;
      TypefaceTextView txtProgress = rootView.findViewById(id);
      if (txtProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException even when txt_progress exists.
      return new CafProgressDialogBinding((LinearLayout) rootView, txtProgress);
    }
    // The resource name replaces the bare int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
