/*
 * Binds the credentials step of registration: a ScrollView root holding a credentials input view
 * and a button. inflate builds R.layout.register_credentials_layout and passes it to bind. bind
 * returns a binding only when both children are found, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboCredentialsInputView;
import com.obdalio.legacy.ui.R;

public final class RegisterCredentialsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final JumboCredentialsInputView credentialsInput;

  @NonNull
  public final TypefaceButton registerCredentialsButton;

  private RegisterCredentialsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull JumboCredentialsInputView credentialsInput,
      @NonNull TypefaceButton registerCredentialsButton) {
    this.rootView = rootView;
    this.credentialsInput = credentialsInput;
    this.registerCredentialsButton = registerCredentialsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until something adds
    // it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ScrollView root that bind needs rather than
    // parent. Attaching via addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register_credentials_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCredentialsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Looked up before the button, so if both are missing the error names credentials_input.
      id = R.id.credentials_input;
      JumboCredentialsInputView credentialsInput = ViewBindings.findChildViewById(rootView, id);
      if (credentialsInput == null) {
        break missingId;
      }

      id = R.id.register_credentials_button;
      TypefaceButton registerCredentialsButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCredentialsButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed. A root of another class then
      // fails with ClassCastException instead of the missing-view error.
      return new RegisterCredentialsLayoutBinding((ScrollView) rootView, credentialsInput,
          registerCredentialsButton);
    }
    // If only register_credentials_button is missing, id is R.id.register_credentials_button and
    // the message ends in its resource name, of the form package:id/register_credentials_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
