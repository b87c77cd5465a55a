/*
 * Wraps the caf_toast_success layout in a typed holder: inflate builds the view tree and passes
 * its root to bind, which finds the one text view and stores it with the LinearLayout root.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy_uicomponent.R;

public final class CafToastSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtToast;

  private CafToastSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView txtToast) {
    this.rootView = rootView;
    this.txtToast = txtToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind receives the layout's
    // own root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.caf_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafToastSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txt_toast;
      // A missing txt_toast leaves the block and throws a NullPointerException naming that id; a
      // root that is not a LinearLayout fails the cast below.
      TextView txtToast = rootView.findViewById(id);
      if (txtToast == null) {
        break missingId;
      }

      return new CafToastSuccessBinding((LinearLayout) rootView, txtToast);
    }
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
