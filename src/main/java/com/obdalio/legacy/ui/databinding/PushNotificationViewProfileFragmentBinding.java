/*
 * Binds the views of a notification preference section: commercial and transactional switches with
 * their labels, a content-state view, a preferences container, and a progress bar with its
 * container. inflate builds the layout and bind resolves nine ids one by one. bind returns a
 * binding only when every view exists and otherwise throws with the first missing id's name. The
 * root is kept separately as a LinearLayout and returned by getRoot.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.legacy.ui.R;

public final class PushNotificationViewProfileFragmentBinding implements ViewBinding {

  public final TypefaceTextView commercial;

  public final Switch commercialSwitch;

  public final ContentStateView notificationPreferencesContentState;

  public final LinearLayout preferencesContainer;

  public final ProgressBar pushPreferencesProgressBar;

  public final LinearLayout setPreferenceProgressbar;

  public final TypefaceTextView transactional;

  public final Switch transactionalSwitch;

  public final TypefaceTextView transactionalUpdates;

  private final LinearLayout rootView;

  private PushNotificationViewProfileFragmentBinding(LinearLayout rootView,
      TypefaceTextView commercial, Switch commercialSwitch,
      ContentStateView notificationPreferencesContentState, LinearLayout preferencesContainer,
      ProgressBar pushPreferencesProgressBar, LinearLayout setPreferenceProgressbar,
      TypefaceTextView transactional, Switch transactionalSwitch,
      TypefaceTextView transactionalUpdates) {
    this.rootView = rootView;
    this.commercial = commercial;
    this.commercialSwitch = commercialSwitch;
    this.notificationPreferencesContentState = notificationPreferencesContentState;
    this.preferencesContainer = preferencesContainer;
    this.pushPreferencesProgressBar = pushPreferencesProgressBar;
    this.setPreferenceProgressbar = setPreferenceProgressbar;
    this.transactional = transactional;
    this.transactionalSwitch = transactionalSwitch;
    this.transactionalUpdates = transactionalUpdates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static PushNotificationViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.push_notification_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The nine lookups run in field order, and the first null one breaks out with id naming that
    // view, so no later view is looked up once one fails.
    missingId: {
      id = R.id.commercial;
      TypefaceTextView commercial = rootView.findViewById(id);
      if (commercial == null) {
        break missingId;
      }

      id = R.id.commercial_switch;
      // The result is cast by assignment, so a view with this id but a different type fails with
      // ClassCastException rather than the missing-view message.
      Switch commercialSwitch = rootView.findViewById(id);
      if (commercialSwitch == null) {
        break missingId;
      }

      id = R.id.notification_preferences_content_state;
      ContentStateView notificationPreferencesContentState = rootView.findViewById(id);
      if (notificationPreferencesContentState == null) {
        break missingId;
      }

      id = R.id.preferences_container;
      LinearLayout preferencesContainer = rootView.findViewById(id);
      if (preferencesContainer == null) {
        break missingId;
      }

      id = R.id.push_preferences_progress_bar;
      ProgressBar pushPreferencesProgressBar = rootView.findViewById(id);
      if (pushPreferencesProgressBar == null) {
        break missingId;
      }

      id = R.id.set_preference_progressbar;
      LinearLayout setPreferenceProgressbar = rootView.findViewById(id);
      if (setPreferenceProgressbar == null) {
        break missingId;
      }

      id = R.id.transactional;
      TypefaceTextView transactional = rootView.findViewById(id);
      if (transactional == null) {
        break missingId;
      }

      id = R.id.transactional_switch;
      Switch transactionalSwitch = rootView.findViewById(id);
      if (transactionalSwitch == null) {
        break missingId;
      }

      id = R.id.transactional_updates;
      TypefaceTextView transactionalUpdates = rootView.findViewById(id);
      if (transactionalUpdates == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above was checked.
      return new PushNotificationViewProfileFragmentBinding((LinearLayout) rootView, commercial, commercialSwitch, notificationPreferencesContentState, preferencesContainer, pushPreferencesProgressBar, setPreferenceProgressbar, transactional, transactionalSwitch, transactionalUpdates);
    }
    // Reached only through a break; the message carries the resource name rather than the raw int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
