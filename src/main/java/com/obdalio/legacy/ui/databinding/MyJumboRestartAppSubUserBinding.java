/*
 * Holds the sub-user restart layout's RelativeLayout root together with its continue button frame,
 * its container and its title and content text views. inflate produces the layout unattached and
 * defers to bind. bind resolves each child by ID in order and either builds the holder or throws,
 * naming the first missing ID. It mirrors the other restart binding, except that the button is
 * looked up under R.id.continue_button.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class MyJumboRestartAppSubUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout continueButton;

  @NonNull
  public final LinearLayout resetContainerLayout;

  @NonNull
  public final TypefaceTextView resetContent;

  @NonNull
  public final TypefaceTextView resetTitle;

  private MyJumboRestartAppSubUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout continueButton, @NonNull LinearLayout resetContainerLayout,
      @NonNull TypefaceTextView resetContent, @NonNull TypefaceTextView resetTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.resetContainerLayout = resetContainerLayout;
    this.resetContent = resetContent;
    this.resetTitle = resetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJumboRestartAppSubUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJumboRestartAppSubUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and addView is called afterwards, so the parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_jumbo_restart_app_sub_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJumboRestartAppSubUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
      // that was not found.
      id = R.id.continue_button;
      FrameLayout continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.reset_container_layout;
      LinearLayout resetContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetContainerLayout == null) {
        break missingId;
      }

      id = R.id.reset_content;
      TypefaceTextView resetContent = ViewBindings.findChildViewById(rootView, id);
      if (resetContent == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when the other three views were found.
      id = R.id.reset_title;
      TypefaceTextView resetTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetTitle == null) {
        break missingId;
      }

      // Every field passed is non-null at this point; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new MyJumboRestartAppSubUserBinding((RelativeLayout) rootView, continueButton,
          resetContainerLayout, resetContent, resetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
