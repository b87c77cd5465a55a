/*
 * Binds the views of the myjumbo_webview_activity layout to typed fields. inflate builds the
 * layout and passes its root to bind. bind looks up three child views by id and hands them, with
 * the root cast to RelativeLayout, to a private constructor. The first lookup that fails ends bind
 * with a NullPointerException naming that id.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.myjumbo.R;

/**
 * Every field is final and set once from bind.
 */
public final class MyjumboWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout onBoardingWhatsNewContainerLayout;

  @NonNull
  public final FrameLayout onboardingWhatsNewButton;

  @NonNull
  public final FrameLayout webviewFragmentContainer;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private MyjumboWebviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout onBoardingWhatsNewContainerLayout,
      @NonNull FrameLayout onboardingWhatsNewButton,
      @NonNull FrameLayout webviewFragmentContainer) {
    this.rootView = rootView;
    this.onBoardingWhatsNewContainerLayout = onBoardingWhatsNewContainerLayout;
    this.onboardingWhatsNewButton = onboardingWhatsNewButton;
    this.webviewFragmentContainer = webviewFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.myjumbo_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboWebviewActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.on_boarding_whats_new_container_layout;
      LinearLayout onBoardingWhatsNewContainerLayout = rootView.findViewById(id);
      if (onBoardingWhatsNewContainerLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_whats_new_button;
      FrameLayout onboardingWhatsNewButton = rootView.findViewById(id);
      if (onboardingWhatsNewButton == null) {
        break missingId;
      }

      id = R.id.webview_fragment_container;
      FrameLayout webviewFragmentContainer = rootView.findViewById(id);
      if (webviewFragmentContainer == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new MyjumboWebviewActivityBinding((RelativeLayout) rootView,
          onBoardingWhatsNewContainerLayout, onboardingWhatsNewButton, webviewFragmentContainer);
    }
    // Example: if webview_fragment_container is missing, the first two lookups pass and id still
    // holds R.id.webview_fragment_container, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
