/*
 * Binds the toolbar layout, whose root element is itself a CenteredToolbar. bind therefore
 * performs no child lookups and only casts the given view. The root and myToolbar refer to the
 * same object.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;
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
    // Inflates detached and attaches manually afterwards, as the other bindings do, so bind always
    // receives the CenteredToolbar root.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // There is no lookup whose failure could be reported, so a null view is the only case checked
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    CenteredToolbar myToolbar = (CenteredToolbar) rootView;

    return new ToolbarBinding((CenteredToolbar) rootView, myToolbar);
  }
}
