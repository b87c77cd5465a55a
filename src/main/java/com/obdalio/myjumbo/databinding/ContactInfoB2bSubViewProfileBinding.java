/*
 * Binds the contact_info_b2b_sub_view_profile layout, whose LinearLayout root is also exposed as
 * personalDetailsContainerSub, plus three text views for branch name, first name and phone number.
 * bind takes the root as the container directly and looks up only the three text views, throwing
 * on the first one missing.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class ContactInfoB2bSubViewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; two fields name one view.
   */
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
  public static ContactInfoB2bSubViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoB2bSubViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below joins the view to the parent once; true with a null parent
    // throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.contact_info_b2b_sub_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoB2bSubViewProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is taken by cast rather than
      // by lookup; the cast throws ClassCastException before any lookup if the root is not a
      // LinearLayout, and this field never appears in the missing-view error.
      LinearLayout personalDetailsContainerSub = (LinearLayout) rootView;

      // If all three text views are absent, id holds text_branch_name_sub at the break, since it
      // is checked first.
      id = R.id.text_branch_name_sub;
      TypefaceTextView textBranchNameSub = ViewBindings.findChildViewById(rootView, id);
      if (textBranchNameSub == null) {
        break missingId;
      }

      id = R.id.text_firstname_sub;
      TypefaceTextView textFirstnameSub = ViewBindings.findChildViewById(rootView, id);
      if (textFirstnameSub == null) {
        break missingId;
      }

      id = R.id.text_phone_number_sub;
      TypefaceTextView textPhoneNumberSub = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumberSub == null) {
        break missingId;
      }

      return new ContactInfoB2bSubViewProfileBinding((LinearLayout) rootView,
          personalDetailsContainerSub, textBranchNameSub, textFirstnameSub, textPhoneNumberSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
