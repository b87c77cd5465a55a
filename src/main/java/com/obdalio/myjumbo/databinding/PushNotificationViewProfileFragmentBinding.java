/*
 * Inflates or wraps the push notification preferences layout and keeps typed references to nine
 * child views: three text views, two switches, a content state view, a progress bar and two
 * LinearLayouts. Both inflate overloads end in bind. It finds each child by id beneath the root,
 * in a fixed order, and throws naming the first view absent. A returned binding therefore has all
 * nine fields set. The root must be a LinearLayout, because bind casts it. The binding holds only
 * these references and shares no other state.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.myjumbo.R;

public final class PushNotificationViewProfileFragmentBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView commercial;

  @NonNull
  public final Switch commercialSwitch;

  @NonNull
  public final ContentStateView notificationPreferencesContentState;

  @NonNull
  public final LinearLayout preferencesContainer;

  @NonNull
  public final ProgressBar pushPreferencesProgressBar;

  @NonNull
  public final LinearLayout setPreferenceProgressbar;

  @NonNull
  public final TypefaceTextView transactional;

  @NonNull
  public final Switch transactionalSwitch;

  @NonNull
  public final TypefaceTextView transactionalUpdates;

  /**
   * Private, so the only path to an instance is bind after all nine lookups succeed.
   */
  private PushNotificationViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView commercial, @NonNull Switch commercialSwitch,
      @NonNull ContentStateView notificationPreferencesContentState,
      @NonNull LinearLayout preferencesContainer,
      @NonNull ProgressBar pushPreferencesProgressBar,
      @NonNull LinearLayout setPreferenceProgressbar,
      @NonNull TypefaceTextView transactional, @NonNull Switch transactionalSwitch,
      @NonNull TypefaceTextView transactionalUpdates) {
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

  /**
   * Inflates with no parent, so no layout parameters are derived for the root from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static PushNotificationViewProfileFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the view is added to it directly.
   */
  @NonNull
  public static PushNotificationViewProfileFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout parameters. Keeping attach false makes
    // inflate return the layout's root rather than the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.push_notification_view_profile_fragment, parent, false);
    // Adding the view by hand after inflation places it in the parent just as the inflater would,
    // while root still refers to the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated by other means. Lookups go from commercial to
   * transactional_updates, and when several views are absent, the earliest in that order is
   * reported.
   */
  @NonNull
  public static PushNotificationViewProfileFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id set.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      id = R.id.commercial;
      TypefaceTextView commercial = ViewBindings.findChildViewById(rootView, id);
      if (commercial == null) {
        break missingId;
      }

      id = R.id.commercial_switch;
      Switch commercialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (commercialSwitch == null) {
        break missingId;
      }

      id = R.id.notification_preferences_content_state;
      ContentStateView notificationPreferencesContentState = ViewBindings.findChildViewById(rootView, id);
      if (notificationPreferencesContentState == null) {
        break missingId;
      }

      id = R.id.preferences_container;
      LinearLayout preferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferencesContainer == null) {
        break missingId;
      }

      id = R.id.push_preferences_progress_bar;
      ProgressBar pushPreferencesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pushPreferencesProgressBar == null) {
        break missingId;
      }

      id = R.id.set_preference_progressbar;
      LinearLayout setPreferenceProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (setPreferenceProgressbar == null) {
        break missingId;
      }

      id = R.id.transactional;
      TypefaceTextView transactional = ViewBindings.findChildViewById(rootView, id);
      if (transactional == null) {
        break missingId;
      }

      id = R.id.transactional_switch;
      Switch transactionalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (transactionalSwitch == null) {
        break missingId;
      }

      id = R.id.transactional_updates;
      TypefaceTextView transactionalUpdates = ViewBindings.findChildViewById(rootView, id);
      if (transactionalUpdates == null) {
        break missingId;
      }

      // Only reached when all nine views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PushNotificationViewProfileFragmentBinding((LinearLayout) rootView, commercial,
          commercialSwitch, notificationPreferencesContentState, preferencesContainer,
          pushPreferencesProgressBar, setPreferenceProgressbar, transactional, transactionalSwitch,
          transactionalUpdates);
    }
    // Converts the numeric id into its package:type/entry resource name for the message, e.g. one
    // ending in id/commercial_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means no caller ever sees a binding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
