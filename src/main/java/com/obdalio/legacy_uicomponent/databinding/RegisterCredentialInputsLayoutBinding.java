/*
 * Binds the register_credential_inputs_layout tree to typed fields for an email input, a password
 * input and an email error text. The inflate overloads pass the root to bind, which looks each
 * child up by ID in a fixed order and either builds the binding or throws naming the first ID not
 * found.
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

public final class RegisterCredentialInputsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboValidationEditText inputEmail;

  @NonNull
  public final JumboPasswordEditText inputPassword;

  @NonNull
  public final TypefaceTextView textEmailError;

  private RegisterCredentialInputsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static RegisterCredentialInputsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterCredentialInputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the next step adds the view itself; true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.register_credential_inputs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCredentialInputsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is reassigned before every lookup, so at the break it holds the failing ID; with both
    // inputs missing, input_email is reported because it is checked first.
    missingId: {
      id = R.id.input_email;
      // The result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException rather than counting as missing.
      JumboValidationEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      JumboPasswordEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.text_email_error;
      TypefaceTextView textEmailError = ViewBindings.findChildViewById(rootView, id);
      if (textEmailError == null) {
        break missingId;
      }

      return new RegisterCredentialInputsLayoutBinding((LinearLayout) rootView, inputEmail,
          inputPassword, textEmailError);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/text_email_error when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
