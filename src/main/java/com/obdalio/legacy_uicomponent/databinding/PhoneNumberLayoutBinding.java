/*
 * Binds the phone-number layout, a LinearLayout root with five child views, so callers can reach
 * each child as a typed field instead of looking it up by ID. The inflate methods build the view
 * tree without attaching it, add it to the parent themselves when asked, and then pass the root to
 * bind. bind looks up every child by ID and builds an instance only if all five are found;
 * otherwise it throws and names the missing ID. Fields are final, so an instance always refers to
 * the same views, and getRoot returns the root that bind received.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy_uicomponent.R;

public final class PhoneNumberLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboValidationEditText inputPhoneNumber;

  @NonNull
  public final TypefaceTextView phoneNumberError;

  @NonNull
  public final TypefaceTextView phoneNumberHint;

  @NonNull
  public final Spinner spinnerPhoneCountryCode;

  @NonNull
  public final TypefaceTextView staticPhoneCountryCode;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private PhoneNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JumboValidationEditText inputPhoneNumber,
      @NonNull TypefaceTextView phoneNumberError, @NonNull TypefaceTextView phoneNumberHint,
      @NonNull Spinner spinnerPhoneCountryCode,
      @NonNull TypefaceTextView staticPhoneCountryCode) {
    this.rootView = rootView;
    this.inputPhoneNumber = inputPhoneNumber;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberHint = phoneNumberHint;
    this.spinnerPhoneCountryCode = spinnerPhoneCountryCode;
    this.staticPhoneCountryCode = staticPhoneCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so parent layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.phone_number_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; null is only valid with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break skips the return and leaves id holding the lookup that failed. For example, if
    // phone_number_hint is absent, the first two lookups succeed, id becomes
    // R.id.phone_number_hint, and the message names that resource.
    missingId: {
      id = R.id.input_phone_number;
      JumboValidationEditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TypefaceTextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_hint;
      TypefaceTextView phoneNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHint == null) {
        break missingId;
      }

      id = R.id.spinner_phone_country_code;
      Spinner spinnerPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.static_phone_country_code;
      TypefaceTextView staticPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (staticPhoneCountryCode == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PhoneNumberLayoutBinding((LinearLayout) rootView, inputPhoneNumber,
          phoneNumberError, phoneNumberHint, spinnerPhoneCountryCode, staticPhoneCountryCode);
    }
    // getResourceName gives the full package:type/entry name for the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
