/*
 * Holds typed references into login_credential_inputs_layout: a LinearLayout root with an email
 * field, a password field and an email error text. inflate builds the tree, attaches it if asked
 * and passes it to bind. bind looks up the three children in order, fails on the first absent one,
 * and otherwise wraps the found views with the root.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy_uicomponent.R;

public final class LoginCredentialInputsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboValidationEditText inputEmail;

  @NonNull
  public final JumboPasswordEditText inputPassword;

  @NonNull
  public final TypefaceTextView textEmailError;

  /**
   * Private: only bind creates instances, after all three lookups have returned non-null views.
   */
  private LoginCredentialInputsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JumboValidationEditText inputEmail, @NonNull JumboPasswordEditText inputPassword,
      @NonNull TypefaceTextView textEmailError) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.textEmailError = textEmailError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCredentialInputsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCredentialInputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params and attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_credential_inputs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCredentialInputsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.input_email;
      // The generic lookup takes its type from the variable, so a view of another class at this id
      // throws ClassCastException here.
      JumboValidationEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      JumboPasswordEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // Looked up last, so when several children are absent the message names the first missing
      // one in the order email, password, error.
      id = R.id.text_email_error;
      TypefaceTextView textEmailError = ViewBindings.findChildViewById(rootView, id);
      if (textEmailError == null) {
        break missingId;
      }

      return new LoginCredentialInputsLayoutBinding((LinearLayout) rootView, inputEmail,
          inputPassword, textEmailError);
    }
    // id still holds the failed lookup when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
