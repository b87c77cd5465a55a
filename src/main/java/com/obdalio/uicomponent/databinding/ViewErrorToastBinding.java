/*
 * Wraps the view_error_toast layout, whose LinearLayout root holds an ImageView and a TextView.
 * bind looks up both children and throws with the resource name of the first one it cannot find.
 * inflate builds the layout unattached, adds it to the parent if asked, and then binds it.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.uicomponent.R;

public final class ViewErrorToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckGreen;

  @NonNull
  public final TextView tvToast;

  private ViewErrorToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckGreen,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.ivCheckGreen = ivCheckGreen;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_error_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order, so if both views are missing, only the image's id is reported.
      id = R.id.iv_check_green;
      ImageView ivCheckGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGreen == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the error always names the view that failed.
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new ViewErrorToastBinding((LinearLayout) rootView, ivCheckGreen, tvToast);
    }
    // The message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
