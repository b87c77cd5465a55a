/*
 * Binds the myjumbo_watetenwe layout, rooted at a LinearLayout, to typed fields for an icon, an
 * image, a button and a title. Each inflate call ends in bind, which resolves the children in
 * order and throws, naming the first missing id, if any is absent.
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

public final class MyjumboWatetenweBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIconWwe;

  /**
   * Holds the root LinearLayout itself rather than a child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout buttonWatetenwe;

  /**
   * Bound from R.id.image_actions, an id also used by the optional actions layout; lookups stay
   * inside this root, so the two do not clash.
   */
  @NonNull
  public final ImageView imageActions;

  @NonNull
  public final TypefaceButton openExternalButtonWateten;

  @NonNull
  public final TypefaceTextView watetenTitleLabel;

  private MyjumboWatetenweBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIconWwe,
      @NonNull LinearLayout buttonWatetenwe, @NonNull ImageView imageActions,
      @NonNull TypefaceButton openExternalButtonWateten,
      @NonNull TypefaceTextView watetenTitleLabel) {
    this.rootView = rootView;
    this.actionIconWwe = actionIconWwe;
    this.buttonWatetenwe = buttonWatetenwe;
    this.imageActions = imageActions;
    this.openExternalButtonWateten = openExternalButtonWateten;
    this.watetenTitleLabel = watetenTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboWatetenweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboWatetenweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's root; addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.myjumbo_watetenwe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboWatetenweBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.action_icon_wwe;
      ImageView actionIconWwe = ViewBindings.findChildViewById(rootView, id);
      if (actionIconWwe == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is cast, and any other root type
      // throws ClassCastException.
      LinearLayout buttonWatetenwe = (LinearLayout) rootView;

      id = R.id.image_actions;
      ImageView imageActions = ViewBindings.findChildViewById(rootView, id);
      if (imageActions == null) {
        break missingId;
      }

      id = R.id.open_external_button_wateten;
      TypefaceButton openExternalButtonWateten = ViewBindings.findChildViewById(rootView, id);
      if (openExternalButtonWateten == null) {
        break missingId;
      }

      id = R.id.wateten_title_label;
      TypefaceTextView watetenTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (watetenTitleLabel == null) {
        break missingId;
      }

      return new MyjumboWatetenweBinding((LinearLayout) rootView, actionIconWwe, buttonWatetenwe,
          imageActions, openExternalButtonWateten, watetenTitleLabel);
    }
    // id is the last lookup assigned; if only wateten_title_label is absent, all three earlier
    // lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
