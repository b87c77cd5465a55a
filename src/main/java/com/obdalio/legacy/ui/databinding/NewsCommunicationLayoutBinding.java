/*
 * Wraps the news_communication_layout, whose LinearLayout root holds one FrameLayout found by id.
 * inflate builds the layout and passes the root to bind; bind returns a binding only when that
 * child exists and otherwise throws, naming its id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class NewsCommunicationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child bind looks up; it must be a FrameLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout newsCommunicationFragmentContainer;

  private NewsCommunicationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout newsCommunicationFragmentContainer) {
    this.rootView = rootView;
    this.newsCommunicationFragmentContainer = newsCommunicationFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.news_communication_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommunicationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // There is a single lookup, so on failure id is always news_communication_fragment_container.
    missingId: {
      id = R.id.news_communication_fragment_container;
      FrameLayout newsCommunicationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsCommunicationFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a wrong root type with
      // the child present throws ClassCastException here.
      return new NewsCommunicationLayoutBinding((LinearLayout) rootView,
          newsCommunicationFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
