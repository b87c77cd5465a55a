/*
 * Binds the credentials_view_profile_fragment layout: a LinearLayout root with the
 * profileChangePassword MaterialButton and two TypefaceTextView fields, textEmail and textPasword.
 * inflate parses the layout and passes the root to bind, which can also run alone on an existing
 * tree. bind resolves the three children in order and either returns a binding holding them or
 * throws a NullPointerException naming the first missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CredentialsViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton profileChangePassword;

  @NonNull
  public final TypefaceTextView textEmail;

  @NonNull
  public final TypefaceTextView textPasword;

  private CredentialsViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton profileChangePassword, @NonNull TypefaceTextView textEmail,
      @NonNull TypefaceTextView textPasword) {
    this.rootView = rootView;
    this.profileChangePassword = profileChangePassword;
    this.textEmail = textEmail;
    this.textPasword = textPasword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialsViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialsViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects; with
    // attachToParent true the parent must be non-null or addView below throws.
    android.view.View root = inflater.inflate(R.layout.credentials_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsViewProfileFragmentBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The button is checked first, so if the button and both text views are all missing only
      // profile_change_password is reported.
      id = R.id.profile_change_password;
      MaterialButton profileChangePassword = rootView.findViewById(id);
      if (profileChangePassword == null) {
        break missingId;
      }

      id = R.id.text_email;
      TypefaceTextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      // The id name is used as it stands; renaming the view in the layout without matching this
      // reference would make bind throw for every inflation.
      id = R.id.text_pasword;
      TypefaceTextView textPasword = rootView.findViewById(id);
      if (textPasword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new CredentialsViewProfileFragmentBinding((LinearLayout) rootView,
          profileChangePassword, textEmail, textPasword);
    }
    // For instance, a missing text_email leaves id at R.id.text_email, so the message names
    // text_email and the button already found is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
