/*
 * Binds the toolbar layout, whose root view is itself the CenteredToolbar, so bind does no child
 * lookups. Both rootView and myToolbar hold the same object. inflate builds the view without
 * attaching it, adds it to the parent when asked, and passes it to bind.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy_uicomponent.R;
import com.obdalio.legacy_uicomponent.views.CenteredToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final CenteredToolbar rootView;

  @NonNull
  public final CenteredToolbar myToolbar;

  private ToolbarBinding(@NonNull CenteredToolbar rootView, @NonNull CenteredToolbar myToolbar) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public CenteredToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the toolbar itself, not the parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // An explicit null check, because with no lookup nothing else would fail early on a null root;
    // the message only says rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CenteredToolbar, or this cast throws ClassCastException; the same
    // reference is then used as both root and field.
    CenteredToolbar myToolbar = (CenteredToolbar) rootView;
    return new ToolbarBinding((CenteredToolbar) rootView, myToolbar);
  }
}
