/*
 * Inflates or wraps a LinearLayout whose one bound child is a FrameLayout container. bind looks
 * that child up by id under the root and throws with its resource name if it is absent. Otherwise
 * bind pairs it with the root, cast to LinearLayout.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.myjumbo.R;

public final class SeasonalCommunicationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout seasonalCommunicationFragmentContainer;

  private SeasonalCommunicationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout seasonalCommunicationFragmentContainer) {
    // rootView is the view given to bind, and the container is found beneath it.
    this.rootView = rootView;
    this.seasonalCommunicationFragmentContainer = seasonalCommunicationFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonalCommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The parent is used for the root's layout
   * parameters, while attaching is done after inflation so that bind receives the layout's root.
   */
  @NonNull
  public static SeasonalCommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seasonal_communication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, a plain if replaces the labeled block used for several views.
   */
  @NonNull
  public static SeasonalCommunicationLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.seasonal_communication_fragment_container;
    FrameLayout seasonalCommunicationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (seasonalCommunicationFragmentContainer == null) {
      // The id's package:type/entry name makes the error name the view rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new SeasonalCommunicationLayoutBinding((LinearLayout) rootView,
        seasonalCommunicationFragmentContainer);
  }
}
