/*
 * Binds the register_credential_inputs_layout layout, whose root is a LinearLayout holding a
 * validating email field, a password field and a text view for email errors. inflate builds the
 * view tree detached and adds it to a parent only on request, then passes the layout root to bind.
 * bind requires all three views and throws a NullPointerException naming the first one it cannot
 * find.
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

  /**
   * Inflates with no parent. Because of this, LayoutInflater drops the root element's layout_
   * attributes, as no parent exists to build layout params from.
   */
  @NonNull
  public static RegisterCredentialInputsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static RegisterCredentialInputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout's own root rather than parent. A non-null
    // parent still supplies layout params generated from the root's XML attributes.
    View root = inflater.inflate(R.layout.register_credential_inputs_layout, parent, false);
    if (attachToParent) {
      // The parent is attached here instead of by the inflater, so the method returns the same
      // root whether or not the view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCredentialInputsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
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

      // The cast requires the layout root to be a LinearLayout. Another root type throws a
      // ClassCastException even when all three lookups succeed.
      return new RegisterCredentialInputsLayoutBinding((LinearLayout) rootView, inputEmail,
          inputPassword, textEmailError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
