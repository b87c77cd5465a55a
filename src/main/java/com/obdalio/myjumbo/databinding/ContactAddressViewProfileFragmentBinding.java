/*
 * Binds the contact_address_view_profile_fragment layout to its LinearLayout root, an inner
 * LinearLayout, a MaterialButton and an address text view. The inflate overloads pass the root to
 * bind, which looks each child up by ID in a fixed order and throws naming the first one not
 * found; unlike the container-only bindings, the three fields have different view types.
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

public final class ContactAddressViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout below the root; unlike the root it is located by ID, so its absence is
   * reported as missing.
   */
  @NonNull
  public final LinearLayout personalAddressContainerB2c;

  @NonNull
  public final MaterialButton profileChangeContactAddress;

  @NonNull
  public final TypefaceTextView textAddress;

  private ContactAddressViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personalAddressContainerB2c,
      @NonNull MaterialButton profileChangeContactAddress, @NonNull TypefaceTextView textAddress) {
    this.rootView = rootView;
    this.personalAddressContainerB2c = personalAddressContainerB2c;
    this.profileChangeContactAddress = profileChangeContactAddress;
    this.textAddress = textAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAddressViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAddressViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below is the only place the view joins the parent; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_address_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAddressViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.personal_address_container_b2c;
      // Each lookup's generic result is cast to the declared type, so a view with this ID that is
      // not a LinearLayout throws ClassCastException instead of counting as missing.
      LinearLayout personalAddressContainerB2c = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressContainerB2c == null) {
        break missingId;
      }

      id = R.id.profile_change_contact_address;
      MaterialButton profileChangeContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileChangeContactAddress == null) {
        break missingId;
      }

      id = R.id.text_address;
      TypefaceTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      return new ContactAddressViewProfileFragmentBinding((LinearLayout) rootView,
          personalAddressContainerB2c, profileChangeContactAddress, textAddress);
    }
    // id still holds the failing lookup, for example profile_change_contact_address when the
    // button is absent but the inner container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
