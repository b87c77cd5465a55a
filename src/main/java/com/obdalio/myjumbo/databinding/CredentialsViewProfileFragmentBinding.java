/*
 * Gives typed access to the credentials_view_profile_fragment layout: a change-password button and
 * two text views. inflate produces the view tree and passes its root to bind. bind resolves each
 * child by id and fails with a NullPointerException naming the first absent one.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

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
  public static CredentialsViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialsViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The tree is attached separately, and only when
    // requested, which makes a non-null parent necessary in that case.
    View root = inflater.inflate(R.layout.credentials_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsViewProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still identifies the view
    // that was missing.
    missingId: {
      id = R.id.profile_change_password;
      MaterialButton profileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePassword == null) {
        break missingId;
      }

      id = R.id.text_email;
      TypefaceTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_pasword;
      TypefaceTextView textPasword = ViewBindings.findChildViewById(rootView, id);
      if (textPasword == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout for
      // this cast.
      return new CredentialsViewProfileFragmentBinding((LinearLayout) rootView,
          profileChangePassword, textEmail, textPasword);
    }
    // The resource name, rather than the raw integer id, makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
