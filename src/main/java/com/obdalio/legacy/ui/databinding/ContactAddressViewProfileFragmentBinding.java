/*
 * Binds the contact_address_view_profile_fragment layout: a LinearLayout root holding
 * personalAddressContainerB2c, the profileChangeContactAddress MaterialButton and the textAddress
 * TypefaceTextView. Both inflate overloads parse the layout and route the result through bind,
 * which resolves the three children in a fixed order and fails on the first absent one. Callers
 * keep the returned object, read its public fields instead of searching the tree themselves, and
 * place getRoot on screen.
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

public final class ContactAddressViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public static ContactAddressViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's own layout_* attributes are
    // dropped and the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAddressViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching always stays false here so the inflater returns the layout root itself; when
    // attachToParent is true the root is added to the parent on the next step, and parent must
    // then be non-null.
    android.view.View root = inflater.inflate(R.layout.contact_address_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAddressViewProfileFragmentBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The container is checked first, so a layout lacking both it and the button reports the
      // container's id, not the button's.
      id = R.id.personal_address_container_b2c;
      LinearLayout personalAddressContainerB2c = rootView.findViewById(id);
      if (personalAddressContainerB2c == null) {
        break missingId;
      }

      id = R.id.profile_change_contact_address;
      MaterialButton profileChangeContactAddress = rootView.findViewById(id);
      if (profileChangeContactAddress == null) {
        break missingId;
      }

      id = R.id.text_address;
      TypefaceTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with
      // ClassCastException even after all three children were found.
      return new ContactAddressViewProfileFragmentBinding((LinearLayout) rootView,
          personalAddressContainerB2c, profileChangeContactAddress, textAddress);
    }
    // Reached only through a break, when id holds the child that was not found; for a missing
    // text_address the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
