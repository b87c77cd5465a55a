/*
 * Holds the restart screen layout's RelativeLayout root and four required children: the continue
 * button frame, a container and two text views. inflate always inflates the restart layout
 * resource without attaching and passes the result to bind. bind checks the children in a fixed
 * order and fails on the first one that is absent.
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

public final class MyJumboRestartApp7003Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout continueButton7003;

  @NonNull
  public final LinearLayout resetContainerLayout;

  @NonNull
  public final TypefaceTextView resetContent;

  @NonNull
  public final TypefaceTextView resetTitle;

  private MyJumboRestartApp7003Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout continueButton7003, @NonNull LinearLayout resetContainerLayout,
      @NonNull TypefaceTextView resetContent, @NonNull TypefaceTextView resetTitle) {
    this.rootView = rootView;
    this.continueButton7003 = continueButton7003;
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
  public static MyJumboRestartApp7003Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJumboRestartApp7003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_jumbo_restart_app_7003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJumboRestartApp7003Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and id always holds the one being checked, so the
      // exception names the first missing view even when later ones are missing too.
      id = R.id.continue_button_7003;
      // findChildViewById searches the root's descendants by ID and returns null when none
      // matches.
      FrameLayout continueButton7003 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton7003 == null) {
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

      id = R.id.reset_title;
      TypefaceTextView resetTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetTitle == null) {
        break missingId;
      }

      // All four views were found, so every field is non-null; the root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new MyJumboRestartApp7003Binding((RelativeLayout) rootView, continueButton7003,
          resetContainerLayout, resetContent, resetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name of the ID that was being checked
    // when the lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
