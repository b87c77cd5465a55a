/*
 * Inflates or wraps the seasonal banner layout and keeps typed references to two image views, a
 * title text view and a button. The root LinearLayout is exposed both as the root and as
 * buttonSeasonalCommunication, so those two are the same object. Both inflate overloads end in
 * bind. It resolves the four child ids under the root and throws with the name of the first one
 * absent. A returned binding has all fields set.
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

public final class SeasonalCommunicationBannerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. buttonSeasonalCommunication refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIconSeasonal;

  @NonNull
  public final LinearLayout buttonSeasonalCommunication;

  @NonNull
  public final ImageView imageSeasonCommunication;

  @NonNull
  public final TypefaceTextView myjumboSeasonTitleLabel;

  @NonNull
  public final TypefaceButton openExternalButtonSeasonal;

  /**
   * Private, so instances come only from bind once the four lookups succeed.
   */
  private SeasonalCommunicationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIconSeasonal,
      @NonNull LinearLayout buttonSeasonalCommunication,
      @NonNull ImageView imageSeasonCommunication,
      @NonNull TypefaceTextView myjumboSeasonTitleLabel,
      @NonNull TypefaceButton openExternalButtonSeasonal) {
    this.rootView = rootView;
    this.actionIconSeasonal = actionIconSeasonal;
    this.buttonSeasonalCommunication = buttonSeasonalCommunication;
    this.imageSeasonCommunication = imageSeasonCommunication;
    this.myjumboSeasonTitleLabel = myjumboSeasonTitleLabel;
    this.openExternalButtonSeasonal = openExternalButtonSeasonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonalCommunicationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added to it directly. The
   * inflater gets the parent only for layout parameters, so it returns the banner's root, not the
   * parent.
   */
  @NonNull
  public static SeasonalCommunicationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seasonal_communication_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks four ids in order: the action icon, the image, the title label and the button. The
   * first one absent is the one reported.
   */
  @NonNull
  public static SeasonalCommunicationBannerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id set.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.action_icon_seasonal;
      ImageView actionIconSeasonal = ViewBindings.findChildViewById(rootView, id);
      if (actionIconSeasonal == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or missing-view check is made for it, and
      // id is not changed here.
      LinearLayout buttonSeasonalCommunication = (LinearLayout) rootView;

      id = R.id.image_season_communication;
      ImageView imageSeasonCommunication = ViewBindings.findChildViewById(rootView, id);
      if (imageSeasonCommunication == null) {
        break missingId;
      }

      id = R.id.myjumbo_season_title_label;
      TypefaceTextView myjumboSeasonTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (myjumboSeasonTitleLabel == null) {
        break missingId;
      }

      id = R.id.open_external_button_seasonal;
      TypefaceButton openExternalButtonSeasonal = ViewBindings.findChildViewById(rootView, id);
      if (openExternalButtonSeasonal == null) {
        break missingId;
      }

      // Reached only when all four lookups found views. A root that is not a LinearLayout fails
      // with ClassCastException at the cast above, before any of the later lookups run.
      return new SeasonalCommunicationBannerBinding((LinearLayout) rootView, actionIconSeasonal,
          buttonSeasonalCommunication, imageSeasonCommunication, myjumboSeasonTitleLabel,
          openExternalButtonSeasonal);
    }
    // getResourceName yields the id's package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
