/*
 * Binds the phone_number_layout tree, exposing the number input, a hint and an error label, and
 * two country code views: a Spinner and a static text. inflate delegates to bind, which finds the
 * five children by id in order and throws a NullPointerException naming the first that is missing,
 * so a returned binding never holds null.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

public final class PhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboValidationEditText inputPhoneNumber;

  @NonNull
  public final TypefaceTextView phoneNumberError;

  @NonNull
  public final TypefaceTextView phoneNumberHint;

  /**
   * Both this Spinner and staticPhoneCountryCode must exist in the layout, since each is a
   * required lookup and neither is optional.
   */
  @NonNull
  public final Spinner spinnerPhoneCountryCode;

  @NonNull
  public final TypefaceTextView staticPhoneCountryCode;

  /**
   * Reached only from bind once all five lookups have succeeded.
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

  /**
   * Inflates with no parent and no attaching; the caller is responsible for adding getRoot() to a
   * view hierarchy.
   */
  @NonNull
  public static PhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs inflation; adding to it happens below when attachToParent is true,
   * which requires parent to be non-null.
   */
  @NonNull
  public static PhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the exception below; id still holds that
    // lookup's id, so the message names it.
    missingId: {
      id = R.id.input_phone_number;
      JumboValidationEditText inputPhoneNumber = rootView.findViewById(id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TypefaceTextView phoneNumberError = rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_hint;
      TypefaceTextView phoneNumberHint = rootView.findViewById(id);
      if (phoneNumberHint == null) {
        break missingId;
      }

      id = R.id.spinner_phone_country_code;
      Spinner spinnerPhoneCountryCode = rootView.findViewById(id);
      if (spinnerPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.static_phone_country_code;
      TypefaceTextView staticPhoneCountryCode = rootView.findViewById(id);
      if (staticPhoneCountryCode == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new PhoneNumberLayoutBinding((LinearLayout) rootView, inputPhoneNumber,
          phoneNumberError, phoneNumberHint, spinnerPhoneCountryCode, staticPhoneCountryCode);
    }
    // getResourceName maps the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
