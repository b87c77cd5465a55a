/*
 * Binds the myjumbo_optional_actions layout, rooted at a LinearLayout, to typed fields for its
 * title, icon, image and button. Both inflate methods delegate to bind, which looks the children
 * up in a fixed order and either returns a complete binding or throws with the first id it could
 * not resolve.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyjumboOptionalActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView actiesTitleLabel;

  @NonNull
  public final ImageView actionIconActions;

  /**
   * This is not a child but the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout buttonActions;

  @NonNull
  public final ImageView imageActions;

  @NonNull
  public final TypefaceButton openExternalButtonAction;

  private MyjumboOptionalActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView actiesTitleLabel, @NonNull ImageView actionIconActions,
      @NonNull LinearLayout buttonActions, @NonNull ImageView imageActions,
      @NonNull TypefaceButton openExternalButtonAction) {
    this.rootView = rootView;
    this.actiesTitleLabel = actiesTitleLabel;
    this.actionIconActions = actionIconActions;
    this.buttonActions = buttonActions;
    this.imageActions = imageActions;
    this.openExternalButtonAction = openExternalButtonAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboOptionalActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboOptionalActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myjumbo_optional_actions, parent, false);
    // Attaching is kept apart from inflation so bind gets the actions root rather than the parent;
    // with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboOptionalActionsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run title, icon, image, button; the first null stops the rest, so only one missing
      // id is ever reported.
      id = R.id.acties_title_label;
      TypefaceTextView actiesTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (actiesTitleLabel == null) {
        break missingId;
      }

      id = R.id.action_icon_actions;
      ImageView actionIconActions = ViewBindings.findChildViewById(rootView, id);
      if (actionIconActions == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match rootView itself; a root that is not
      // a LinearLayout throws ClassCastException here, after the title and icon lookups have
      // succeeded.
      LinearLayout buttonActions = (LinearLayout) rootView;

      id = R.id.image_actions;
      ImageView imageActions = ViewBindings.findChildViewById(rootView, id);
      if (imageActions == null) {
        break missingId;
      }

      id = R.id.open_external_button_action;
      TypefaceButton openExternalButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (openExternalButtonAction == null) {
        break missingId;
      }

      return new MyjumboOptionalActionsBinding((LinearLayout) rootView, actiesTitleLabel,
          actionIconActions, buttonActions, imageActions, openExternalButtonAction);
    }
    // For example, with image_actions absent, id was last set to R.id.image_actions, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
