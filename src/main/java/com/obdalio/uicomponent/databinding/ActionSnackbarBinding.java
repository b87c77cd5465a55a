/*
 * Wraps the action_snackbar layout, whose root is an IndefiniteSnackbarView, in a ViewBinding with
 * no child references. Both inflate overloads inflate without attaching, add the view to the
 * parent by hand if asked, then hand the root to bind, which casts it.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.custom_snackbar.IndefiniteSnackbarView;

public final class ActionSnackbarBinding implements ViewBinding {
  @NonNull
  private final IndefiniteSnackbarView rootView;

  private ActionSnackbarBinding(@NonNull IndefiniteSnackbarView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IndefiniteSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the snackbar view; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.action_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an IndefiniteSnackbarView.
    return new ActionSnackbarBinding((IndefiniteSnackbarView) rootView);
  }
}
