/*
 * Binds the contact_info_b2b_sub_view_profile layout, whose LinearLayout root doubles as
 * personalDetailsContainerSub, plus three TypefaceTextView children for branch name, first name
 * and phone number. inflate parses the layout, optionally adds the root to a parent, and then
 * calls bind; bind can also be used alone on an existing tree. The first absent child stops bind
 * with a NullPointerException naming its id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * rootView and personalDetailsContainerSub refer to the same LinearLayout object, so changes made
 * through one field show through the other.
 */
public final class ContactInfoB2bSubViewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout personalDetailsContainerSub;

  @NonNull
  public final TypefaceTextView textBranchNameSub;

  @NonNull
  public final TypefaceTextView textFirstnameSub;

  @NonNull
  public final TypefaceTextView textPhoneNumberSub;

  private ContactInfoB2bSubViewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personalDetailsContainerSub,
      @NonNull TypefaceTextView textBranchNameSub, @NonNull TypefaceTextView textFirstnameSub,
      @NonNull TypefaceTextView textPhoneNumberSub) {
    this.rootView = rootView;
    this.personalDetailsContainerSub = personalDetailsContainerSub;
    this.textBranchNameSub = textBranchNameSub;
    this.textFirstnameSub = textFirstnameSub;
    this.textPhoneNumberSub = textPhoneNumberSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoB2bSubViewProfileBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller must add getRoot to a container before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoB2bSubViewProfileBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent for layout params only; a true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    android.view.View root = inflater.inflate(R.layout.contact_info_b2b_sub_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoB2bSubViewProfileBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The container is not looked up: the root itself is used, so this field can never be
      // missing and no id is recorded for it. A root that is not a LinearLayout fails this cast
      // with ClassCastException before any child is checked.
      LinearLayout personalDetailsContainerSub = (LinearLayout) rootView;

      // From here on id is assigned before each check, so it is always set when a break jumps to
      // the error path.
      id = R.id.text_branch_name_sub;
      TypefaceTextView textBranchNameSub = rootView.findViewById(id);
      if (textBranchNameSub == null) {
        break missingId;
      }

      id = R.id.text_firstname_sub;
      TypefaceTextView textFirstnameSub = rootView.findViewById(id);
      if (textFirstnameSub == null) {
        break missingId;
      }

      id = R.id.text_phone_number_sub;
      TypefaceTextView textPhoneNumberSub = rootView.findViewById(id);
      if (textPhoneNumberSub == null) {
        break missingId;
      }

      return new ContactInfoB2bSubViewProfileBinding((LinearLayout) rootView,
          personalDetailsContainerSub, textBranchNameSub, textFirstnameSub, textPhoneNumberSub);
    }
    // Only the three text ids can appear in this message; for example, if text_phone_number_sub is
    // absent after the other two were found, the message names text_phone_number_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
