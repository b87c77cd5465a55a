/*
 * Binds the views of the myjumbo_activity layout to typed fields for the code that drives that
 * screen. Both inflate overloads build the layout and hand its root to bind. bind looks up seven
 * child views by id and passes them, with the root cast to LinearLayout, to the private
 * constructor. If any child cannot be found, bind ends with a NullPointerException that names its
 * resource id, so a caller gets either a binding with every field set or no binding at all.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.myjumbo.R;

/**
 * Holds references found once in bind. The fields are final and never looked up again, so they
 * always point at the views of the one inflated tree.
 */
public final class MyjumboActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cookiesContainer;

  @NonNull
  public final ContentStateView myJumboContentState;

  @NonNull
  public final TypefaceButton myJumboProfileLogout;

  @NonNull
  public final FrameLayout prefCenterContainer;

  @NonNull
  public final FrameLayout profilingContainer;

  @NonNull
  public final FrameLayout pushNotificationContainer;

  @NonNull
  public final FrameLayout userProfileContainer;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded.
   */
  private MyjumboActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cookiesContainer, @NonNull ContentStateView myJumboContentState,
      @NonNull TypefaceButton myJumboProfileLogout, @NonNull FrameLayout prefCenterContainer,
      @NonNull FrameLayout profilingContainer, @NonNull FrameLayout pushNotificationContainer,
      @NonNull FrameLayout userProfileContainer) {
    this.rootView = rootView;
    this.cookiesContainer = cookiesContainer;
    this.myJumboContentState = myJumboContentState;
    this.myJumboProfileLogout = myJumboProfileLogout;
    this.prefCenterContainer = prefCenterContainer;
    this.profilingContainer = profilingContainer;
    this.pushNotificationContainer = pushNotificationContainer;
    this.userProfileContainer = userProfileContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container; use the three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only shapes the layout
    // params and the view is added by hand below; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.myjumbo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root at once, so a layout missing a required id fails here rather than on
    // first use.
    return bind(root);
  }

  @NonNull
  public static MyjumboActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cookies_container;
      FrameLayout cookiesContainer = rootView.findViewById(id);
      if (cookiesContainer == null) {
        break missingId;
      }

      id = R.id.myJumbo_content_state;
      ContentStateView myJumboContentState = rootView.findViewById(id);
      if (myJumboContentState == null) {
        break missingId;
      }

      id = R.id.myJumbo_profile_logout;
      TypefaceButton myJumboProfileLogout = rootView.findViewById(id);
      if (myJumboProfileLogout == null) {
        break missingId;
      }

      id = R.id.pref_center_container;
      FrameLayout prefCenterContainer = rootView.findViewById(id);
      if (prefCenterContainer == null) {
        break missingId;
      }

      id = R.id.profiling_container;
      FrameLayout profilingContainer = rootView.findViewById(id);
      if (profilingContainer == null) {
        break missingId;
      }

      id = R.id.push_notification_container;
      FrameLayout pushNotificationContainer = rootView.findViewById(id);
      if (pushNotificationContainer == null) {
        break missingId;
      }

      id = R.id.user_profile_container;
      FrameLayout userProfileContainer = rootView.findViewById(id);
      if (userProfileContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when all seven children exist.
      return new MyjumboActivityBinding((LinearLayout) rootView, cookiesContainer,
          myJumboContentState, myJumboProfileLogout, prefCenterContainer, profilingContainer,
          pushNotificationContainer, userProfileContainer);
    }
    // Example: if push_notification_container is absent, the first five lookups succeed and id
    // still holds R.id.push_notification_container when the block is left, so its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
