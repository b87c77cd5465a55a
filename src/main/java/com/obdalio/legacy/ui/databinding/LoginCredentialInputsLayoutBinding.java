/*
 * Wraps the credential input layout: a LinearLayout root holding an email JumboValidationEditText,
 * a JumboPasswordEditText and a TypefaceTextView for the email error. Both inflate overloads
 * inflate the layout and pass the result to bind. bind resolves the three children by ID and
 * returns them together, or throws a NullPointerException naming the first one absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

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
   * Only bind calls this private constructor, and it does so after every lookup has succeeded, so
   * each field is non-null once the binding exists.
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
    // Parent only supplies layout parameters; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_credential_inputs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCredentialInputsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root is not cast until the constructor call below, so a root that is not a LinearLayout
    // fails with ClassCastException only after all three lookups succeed; lookups run as
    // input_email, input_password, text_email_error, and a break leaves id on the first one
    // missing.
    missingId: {
      id = R.id.input_email;
      JumboValidationEditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      JumboPasswordEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.text_email_error;
      TypefaceTextView textEmailError = rootView.findViewById(id);
      if (textEmailError == null) {
        break missingId;
      }

      return new LoginCredentialInputsLayoutBinding((LinearLayout) rootView, inputEmail,
          inputPassword, textEmailError);
    }
    // Resolves the failing ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
