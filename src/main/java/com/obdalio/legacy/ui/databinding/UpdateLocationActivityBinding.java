/*
 * Binds the update-location screen layout, whose root is a content-state view with one required
 * FrameLayout child. Both inflate overloads end in bind. bind casts the root, looks up the
 * container by id, and throws with the container's resource name if it is missing.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class UpdateLocationActivityBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * This holds the same object as rootView, set from the cast in bind, so the field and getRoot
   * reach one view.
   */
  @NonNull
  public final JumboContentStateView editOrderPreviewContentstateview;

  @NonNull
  public final FrameLayout updateLocationFragmentContainer;

  private UpdateLocationActivityBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView editOrderPreviewContentstateview,
      @NonNull FrameLayout updateLocationFragmentContainer) {
    this.rootView = rootView;
    this.editOrderPreviewContentstateview = editOrderPreviewContentstateview;
    this.updateLocationFragmentContainer = updateLocationFragmentContainer;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not the
    // parent. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.update_location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLocationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is taken by a cast, not an id lookup, because it is the root. A root that is not
      // a JumboContentStateView throws ClassCastException here, before any child is searched.
      JumboContentStateView editOrderPreviewContentstateview = (JumboContentStateView) rootView;

      // This is the only required child, so it is the only id the exception can name.
      id = R.id.update_location_fragment_container;
      FrameLayout updateLocationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationFragmentContainer == null) {
        break missingId;
      }

      // The same cast is repeated for the root argument, so rootView and
      // editOrderPreviewContentstateview are identical references.
      return new UpdateLocationActivityBinding((JumboContentStateView) rootView,
          editOrderPreviewContentstateview, updateLocationFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
