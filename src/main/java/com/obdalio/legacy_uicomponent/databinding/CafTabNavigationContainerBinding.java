/*
 * Binds the caf_tab_navigation_container layout, whose root is a JumboContentStateView wrapping a
 * FrameLayout found by id. bind looks that FrameLayout up first and then casts the root, so
 * contentStateView and getRoot return the same object; if the container is absent, binding fails
 * with a NullPointerException naming its id.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy_uicomponent.R;

public final class CafTabNavigationContainerBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * Found among the root's children by the caf_tab_navigation_fragment_container id.
   */
  @NonNull
  public final FrameLayout cafTabNavigationFragmentContainer;

  /**
   * Stored from the root itself, not from a lookup.
   */
  @NonNull
  public final JumboContentStateView contentStateView;

  private CafTabNavigationContainerBinding(@NonNull JumboContentStateView rootView,
      @NonNull FrameLayout cafTabNavigationFragmentContainer,
      @NonNull JumboContentStateView contentStateView) {
    this.rootView = rootView;
    this.cafTabNavigationFragmentContainer = cafTabNavigationFragmentContainer;
    this.contentStateView = contentStateView;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static CafTabNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafTabNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView below attaches it on
    // request, needing a non-null parent.
    View root = inflater.inflate(R.layout.caf_tab_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafTabNavigationContainerBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.caf_tab_navigation_fragment_container;
      FrameLayout cafTabNavigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cafTabNavigationFragmentContainer == null) {
        break missingId;
      }

      // Casting the root does not touch id, so a failure before this point can only report the
      // fragment container; a wrong root type throws ClassCastException instead.
      JumboContentStateView contentStateView = (JumboContentStateView) rootView;

      return new CafTabNavigationContainerBinding((JumboContentStateView) rootView,
          cafTabNavigationFragmentContainer, contentStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
