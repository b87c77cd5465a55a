/*
 * Binds the restart-app layout: a RelativeLayout root holding a continue button frame, a reset
 * container, and reset content and title text views. inflate builds the tree and passes it to
 * bind, which requires all four children in the order continue button, container, content, title.
 * The first one absent ends binding with a NullPointerException naming its id. On success the
 * binding keeps final references to the root and the four views.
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

public final class MyJumboRestartAppBinding implements ViewBinding {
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

  private MyJumboRestartAppBinding(@NonNull RelativeLayout rootView,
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
  public static MyJumboRestartAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJumboRestartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Whether the root is added to the
    // parent depends on attachToParent alone.
    View root = inflater.inflate(R.layout.my_jumbo_restart_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJumboRestartAppBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The continue button is a FrameLayout, not a Button, so the lookup is typed that way. A
      // view of another type under this id would fail the assignment with a ClassCastException.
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

      // Example: with reset_content and reset_title both missing, the first two lookups pass, id
      // becomes the reset_content id and the error names that view, not the title.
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

      // The RelativeLayout cast comes only after all four lookups succeed, so child errors are
      // always reported before a wrong root type.
      return new MyJumboRestartAppBinding((RelativeLayout) rootView, continueButton,
          resetContainerLayout, resetContent, resetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
