/*
 * Binds the set-button layout by inflating it straight into a parent the caller supplies and using
 * that parent as the binding's root. There is no overload that inflates a detached view. bind
 * finds the JumboSetButtonView by ID under whatever view it is given.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.views.JumboSetButtonView;
import com.obdalio.legacy.ui.R;

public final class JumboSetButtonListUsageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JumboSetButtonView setButton;

  private JumboSetButtonListUsageBinding(@NonNull View rootView,
      @NonNull JumboSetButtonView setButton) {
    this.rootView = rootView;
    this.setButton = setButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JumboSetButtonListUsageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always inflated into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root makes the inflater attach the inflated views to it, so no
    // separate addView is needed.
    inflater.inflate(R.layout.jumbo_set_button_list_usage, parent);
    // The binding is built on the parent, so getRoot returns the caller's ViewGroup, not a view
    // created here.
    return bind(parent);
  }

  @NonNull
  public static JumboSetButtonListUsageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // set_button is the only required child, so a failure always reports that ID.
      id = R.id.set_button;
      JumboSetButtonView setButton = rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      // rootView is not cast, so any View that contains set_button is accepted as a root.
      return new JumboSetButtonListUsageBinding(rootView, setButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
