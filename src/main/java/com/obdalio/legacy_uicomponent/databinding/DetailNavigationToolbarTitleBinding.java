/*
 * Holds typed references into the detail_navigation_toolbar_title layout: a LinearLayout root and
 * one TypefaceTextView. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the title, throws if it is absent, and otherwise wraps both views.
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

public final class DetailNavigationToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  /**
   * Private, so instances come only from bind.
   */
  private DetailNavigationToolbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailNavigationToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavigationToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_navigation_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavigationToolbarTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DetailNavigationToolbarTitleBinding((LinearLayout) rootView, toolbarTitle);
    }
    // Reached only by break, with id holding the failed lookup, which is turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
