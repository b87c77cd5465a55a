/*
 * Wraps the contact_info_view_profile_fragment layout in typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up four required children by id and builds the
 * binding, or throws if any child is absent. Callers then use the public final fields and attach
 * the tree through getRoot.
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
  public static ContactInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by addView instead, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.contact_info_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first child not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.personal_details_container_b2c;
      LinearLayout personalDetailsContainerB2c = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsContainerB2c == null) {
        break missingId;
      }

      id = R.id.profile_change_contact_info;
      MaterialButton profileChangeContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileChangeContactInfo == null) {
        break missingId;
      }

      id = R.id.text_firstname;
      TypefaceTextView textFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textFirstname == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TypefaceTextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout.
      return new ContactInfoViewProfileFragmentBinding((LinearLayout) rootView,
          personalDetailsContainerB2c, profileChangeContactInfo, textFirstname, textPhoneNumber);
    }
    // Converts the numeric id to its resource name for the message. For example, a layout lacking
    // text_phone_number fails here after the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
