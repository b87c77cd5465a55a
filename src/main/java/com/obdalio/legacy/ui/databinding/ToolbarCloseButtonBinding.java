/*
 * Binds toolbar_close_button, whose LinearLayout root doubles as the close button and contains a
 * required ImageView with id sl_options_button. inflate creates the tree and optionally attaches
 * it, then bind casts the root and looks up the image. If the image is absent, bind throws a
 * NullPointerException naming that id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class ToolbarCloseButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, so anything set on it applies to the root view of this layout.
   */
  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final ImageView slOptionsButton;

  private ToolbarCloseButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull ImageView slOptionsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.slOptionsButton = slOptionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseButtonBinding bind(@NonNull View rootView) {
    // No lookup happens here: the root is the close button, and a root that is not a LinearLayout
    // throws ClassCastException before any child search.
    LinearLayout closeButton = (LinearLayout) rootView;

    int id;
    ImageView slOptionsButton;
    id = R.id.sl_options_button;
    slOptionsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (slOptionsButton == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ToolbarCloseButtonBinding((LinearLayout) rootView, closeButton, slOptionsButton);
  }
}
