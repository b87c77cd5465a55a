/*
 * Binds the contact_info_view_profile_fragment layout: a LinearLayout root containing
 * personalDetailsContainerB2c, the profileChangeContactInfo MaterialButton, and TypefaceTextView
 * fields for first name and phone number. Each inflate overload parses the layout, may add the
 * root to a parent, and hands it to bind. bind searches the tree for the four children in a fixed
 * order, and either builds an instance holding them all or throws a NullPointerException naming
 * the first missing id.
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

/**
 * Unlike the B2b sub layout, the details container here is a separate child found by id, not the
 * root itself, so it can be reported missing.
 */
public final class ContactInfoViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout personalDetailsContainerB2c;

  @NonNull
  public final MaterialButton profileChangeContactInfo;

  @NonNull
  public final TypefaceTextView textFirstname;

  @NonNull
  public final TypefaceTextView textPhoneNumber;

  private ContactInfoViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personalDetailsContainerB2c,
      @NonNull MaterialButton profileChangeContactInfo, @NonNull TypefaceTextView textFirstname,
      @NonNull TypefaceTextView textPhoneNumber) {
    this.rootView = rootView;
    this.personalDetailsContainerB2c = personalDetailsContainerB2c;
    this.profileChangeContactInfo = profileChangeContactInfo;
    this.textFirstname = textFirstname;
    this.textPhoneNumber = textPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned binding's getRoot must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoViewProfileFragmentBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never done by the inflater, which keeps the return value equal to the layout
    // root that bind expects; parent only shapes its layout params.
    android.view.View root = inflater.inflate(R.layout.contact_info_view_profile_fragment, parent, false);
    // Requires a non-null parent; a null one with attachToParent true throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoViewProfileFragmentBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The search covers rootView and every descendant, so a view with this id nested anywhere
      // below the root satisfies the lookup.
      id = R.id.personal_details_container_b2c;
      LinearLayout personalDetailsContainerB2c = rootView.findViewById(id);
      if (personalDetailsContainerB2c == null) {
        break missingId;
      }

      id = R.id.profile_change_contact_info;
      MaterialButton profileChangeContactInfo = rootView.findViewById(id);
      if (profileChangeContactInfo == null) {
        break missingId;
      }

      // If both text_firstname and text_phone_number are absent, only text_firstname is reported,
      // because checking stops at the first failure.
      id = R.id.text_firstname;
      TypefaceTextView textFirstname = rootView.findViewById(id);
      if (textFirstname == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TypefaceTextView textPhoneNumber = rootView.findViewById(id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ContactInfoViewProfileFragmentBinding((LinearLayout) rootView,
          personalDetailsContainerB2c, profileChangeContactInfo, textFirstname, textPhoneNumber);
    }
    // getResourceName turns the numeric id saved in id into its package:type/entry name, so the
    // exception message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
