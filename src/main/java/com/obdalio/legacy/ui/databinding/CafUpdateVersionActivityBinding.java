/*
 * Binds the caf_update_version_activity layout, whose LinearLayout root holds a button, an image
 * and three text views. inflate creates the tree unattached, adds it to the parent only on request
 * and passes it to bind. bind finds the five children by id in a fixed order and throws with the
 * name of the first one that is missing. The layout field is not looked up but is the root cast to
 * LinearLayout, so it and getRoot refer to the same view.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafUpdateVersionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton updateVersionActivityButton;

  @NonNull
  public final ImageView updateVersionActivityImage;

  @NonNull
  public final LinearLayout updateVersionActivityLayout;

  @NonNull
  public final TypefaceTextView updateVersionActivityTextApp;

  @NonNull
  public final TypefaceTextView updateVersionActivityTextOS;

  @NonNull
  public final TypefaceTextView updateVersionActivityTitle;

  /**
   * Private: instances come only from bind, once every required view has been found.
   */
  private CafUpdateVersionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton updateVersionActivityButton, @NonNull ImageView updateVersionActivityImage,
      @NonNull LinearLayout updateVersionActivityLayout, @NonNull TypefaceTextView updateVersionActivityTextApp,
      @NonNull TypefaceTextView updateVersionActivityTextOS, @NonNull TypefaceTextView updateVersionActivityTitle) {
    this.rootView = rootView;
    this.updateVersionActivityButton = updateVersionActivityButton;
    this.updateVersionActivityImage = updateVersionActivityImage;
    this.updateVersionActivityLayout = updateVersionActivityLayout;
    this.updateVersionActivityTextApp = updateVersionActivityTextApp;
    this.updateVersionActivityTextOS = updateVersionActivityTextOS;
    this.updateVersionActivityTitle = updateVersionActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent; the returned root is detached and the caller must attach it.
   */
  @NonNull
  public static CafUpdateVersionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafUpdateVersionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params for that
    // parent while the attach step stays explicit below.
    View root = inflater.inflate(R.layout.caf_update_version_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafUpdateVersionActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run button, image, app text, OS text, title; the first null jumps out with id set to
    // that view, so a layout missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.update_version_activity_button;
      TypefaceButton updateVersionActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionActivityButton == null) {
        break missingId;
      }

      id = R.id.update_version_activity_image;
      ImageView updateVersionActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionActivityImage == null) {
        break missingId;
      }

      // No lookup here: this reference is the root itself, so it cannot be missing and id is left
      // unchanged before the next check.
      LinearLayout updateVersionActivityLayout = (LinearLayout) rootView;

      id = R.id.update_version_activity_text_app;
      TypefaceTextView updateVersionActivityTextApp = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionActivityTextApp == null) {
        break missingId;
      }

      id = R.id.update_version_activity_text_OS;
      TypefaceTextView updateVersionActivityTextOS = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionActivityTextOS == null) {
        break missingId;
      }

      id = R.id.update_version_activity_title;
      TypefaceTextView updateVersionActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionActivityTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the root field and updateVersionActivityLayout
      // end up as the same object.
      return new CafUpdateVersionActivityBinding((LinearLayout) rootView, updateVersionActivityButton,
          updateVersionActivityImage, updateVersionActivityLayout, updateVersionActivityTextApp,
          updateVersionActivityTextOS, updateVersionActivityTitle);
    }
    // Reached only through a break; the resource name of the missing id goes into a
    // NullPointerException so the caller sees which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
