/*
 * Binds a layout whose root is a ConstraintLayout, exposing a header text, a body text and a close
 * image. The root is also exposed a second time as the wrapper field. The inflate overloads feed
 * the layout root into bind. bind looks up the three children in order and throws with the first
 * missing ID's resource name.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyjumboAlertBarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind rejects any other root with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView alertBarBody;

  @NonNull
  public final ImageView alertBarCloseBtn;

  @NonNull
  public final TypefaceTextView alertBarHeader;

  /**
   * The same object as rootView, since bind takes both from the argument.
   */
  @NonNull
  public final ConstraintLayout alertBarWrapper;

  private MyjumboAlertBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView alertBarBody, @NonNull ImageView alertBarCloseBtn,
      @NonNull TypefaceTextView alertBarHeader, @NonNull ConstraintLayout alertBarWrapper) {
    this.rootView = rootView;
    this.alertBarBody = alertBarBody;
    this.alertBarCloseBtn = alertBarCloseBtn;
    this.alertBarHeader = alertBarHeader;
    this.alertBarWrapper = alertBarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboAlertBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboAlertBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.myjumbo_alert_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboAlertBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Body, close button and header are looked up in that order. The first one absent sets id
      // and stops the block.
      id = R.id.alert_bar_body;
      TypefaceTextView alertBarBody = ViewBindings.findChildViewById(rootView, id);
      if (alertBarBody == null) {
        break missingId;
      }

      id = R.id.alert_bar_close_btn;
      // Typed only as ImageView, so any ImageView subclass with this ID is accepted.
      ImageView alertBarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertBarCloseBtn == null) {
        break missingId;
      }

      id = R.id.alert_bar_header;
      TypefaceTextView alertBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertBarHeader == null) {
        break missingId;
      }

      // No lookup is needed because the wrapper is the root itself. By this point all three IDs
      // have been found, so the error path below is no longer reachable.
      ConstraintLayout alertBarWrapper = (ConstraintLayout) rootView;

      return new MyjumboAlertBarBinding((ConstraintLayout) rootView, alertBarBody, alertBarCloseBtn,
          alertBarHeader, alertBarWrapper);
    }
    // Converts the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
