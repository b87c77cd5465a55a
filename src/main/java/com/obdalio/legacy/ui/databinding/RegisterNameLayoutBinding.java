/*
 * Binds register_name_layout, a ScrollView holding a contact input, a phone input and a button, to
 * three public fields. inflate creates the tree and passes it to bind. bind finds contact_input,
 * phone_input and register_name_button in that order and throws a NullPointerException naming the
 * first one that is absent.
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
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboContactInputView;
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboPhoneInputView;
import com.obdalio.legacy.ui.R;

public final class RegisterNameLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final JumboContactInputView contactInput;

  @NonNull
  public final JumboPhoneInputView phoneInput;

  @NonNull
  public final TypefaceButton registerNameButton;

  private RegisterNameLayoutBinding(@NonNull ScrollView rootView,
      @NonNull JumboContactInputView contactInput, @NonNull JumboPhoneInputView phoneInput,
      @NonNull TypefaceButton registerNameButton) {
    this.rootView = rootView;
    this.contactInput = contactInput;
    this.phoneInput = phoneInput;
    this.registerNameButton = registerNameButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToRoot false keeps the returned view as
    // the ScrollView, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.register_name_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterNameLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If phone_input is missing, id holds R.id.phone_input at the break, and register_name_button
    // is not searched.
    missingId: {
      id = R.id.contact_input;
      JumboContactInputView contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      JumboPhoneInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.register_name_button;
      TypefaceButton registerNameButton = ViewBindings.findChildViewById(rootView, id);
      if (registerNameButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when all three
      // views were found.
      return new RegisterNameLayoutBinding((ScrollView) rootView, contactInput, phoneInput,
          registerNameButton);
    }
    // Converts the id left by the break into its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
