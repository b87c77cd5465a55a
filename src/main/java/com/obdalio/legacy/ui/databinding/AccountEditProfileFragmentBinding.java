/*
 * Wraps the account_edit_profile_fragment layout, a ScrollView holding name, phone and address
 * inputs, two country spinners, lookup and error views and a send button, in one object with typed
 * fields. Both inflate overloads create the tree and pass it to bind. bind can also wrap a view
 * tree that was inflated elsewhere. It resolves twenty child views in a fixed order and stops at
 * the first missing one, naming it in a NullPointerException. The root is exposed twice, through
 * getRoot and through the scrollView field, and both refer to the same ScrollView instance.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

public final class AccountEditProfileFragmentBinding implements ViewBinding {
  /**
   * The whole inflated tree, as returned by getRoot; the same object is also stored in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceButton btnSend;

  @NonNull
  public final JumboValidationEditText inputCity;

  @NonNull
  public final JumboValidationEditText inputHouseNumber;

  @NonNull
  public final JumboValidationEditText inputHouseNumberAddition;

  @NonNull
  public final JumboValidationEditText inputInsertion;

  @NonNull
  public final JumboValidationEditText inputName;

  @NonNull
  public final JumboValidationEditText inputPhoneNumber;

  @NonNull
  public final JumboValidationEditText inputPostalCode;

  @NonNull
  public final JumboValidationEditText inputStreetName;

  @NonNull
  public final JumboValidationEditText inputSurname;

  /**
   * Container view found by id; this class only holds the reference, so showing or hiding it is
   * left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout lookupLoadingIndicator;

  @NonNull
  public final LinearLayout manualAddress;

  @NonNull
  public final LinearLayout registrationWrapper;

  /**
   * Not found by id: bind fills this with the root itself cast to ScrollView, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerAddressCountry;

  @NonNull
  public final Spinner spinnerPhoneCountryCode;

  @NonNull
  public final TypefaceTextView textAddressLookupResult;

  /**
   * Despite its name this is a LinearLayout container, not a text view, so callers cannot set text
   * on it directly.
   */
  @NonNull
  public final LinearLayout textManualAddressError;

  @NonNull
  public final TypefaceTextView textPhoneNumberError;

  @NonNull
  public final TypefaceTextView textPostalcodeError;

  /**
   * Takes every view already resolved by bind and keeps it unchanged; the constructor is private,
   * so instances come only from bind and every field is non-null.
   */
  private AccountEditProfileFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceButton btnSend, @NonNull JumboValidationEditText inputCity,
      @NonNull JumboValidationEditText inputHouseNumber,
      @NonNull JumboValidationEditText inputHouseNumberAddition,
      @NonNull JumboValidationEditText inputInsertion, @NonNull JumboValidationEditText inputName,
      @NonNull JumboValidationEditText inputPhoneNumber,
      @NonNull JumboValidationEditText inputPostalCode,
      @NonNull JumboValidationEditText inputStreetName,
      @NonNull JumboValidationEditText inputSurname,
      @NonNull LinearLayout lookupLoadingIndicator, @NonNull LinearLayout manualAddress,
      @NonNull LinearLayout registrationWrapper, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerAddressCountry, @NonNull Spinner spinnerPhoneCountryCode,
      @NonNull TypefaceTextView textAddressLookupResult,
      @NonNull LinearLayout textManualAddressError, @NonNull TypefaceTextView textPhoneNumberError,
      @NonNull TypefaceTextView textPostalcodeError) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.inputCity = inputCity;
    this.inputHouseNumber = inputHouseNumber;
    this.inputHouseNumberAddition = inputHouseNumberAddition;
    this.inputInsertion = inputInsertion;
    this.inputName = inputName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputPostalCode = inputPostalCode;
    this.inputStreetName = inputStreetName;
    this.inputSurname = inputSurname;
    this.lookupLoadingIndicator = lookupLoadingIndicator;
    this.manualAddress = manualAddress;
    this.registrationWrapper = registrationWrapper;
    this.scrollView = scrollView;
    this.spinnerAddressCountry = spinnerAddressCountry;
    this.spinnerPhoneCountryCode = spinnerPhoneCountryCode;
    this.textAddressLookupResult = textAddressLookupResult;
    this.textManualAddressError = textManualAddressError;
    this.textPhoneNumberError = textPhoneNumberError;
    this.textPostalcodeError = textPostalcodeError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_edit_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the same path, so a layout that lacks a required id fails here in
    // the same way it would for a direct bind call.
    return bind(root);
  }

  @NonNull
  public static AccountEditProfileFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_send;
      // Lookups run from btn_send through text_postalcode_error, and id is set before each one.
      // For example, if input_city is found but input_house_number is not, the block exits with id
      // holding R.id.input_house_number, and that name is what gets reported.
      TypefaceButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_city;
      JumboValidationEditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_house_number;
      JumboValidationEditText inputHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputHouseNumber == null) {
        break missingId;
      }

      id = R.id.input_house_number_addition;
      JumboValidationEditText inputHouseNumberAddition = ViewBindings.findChildViewById(rootView, id);
      if (inputHouseNumberAddition == null) {
        break missingId;
      }

      id = R.id.input_insertion;
      JumboValidationEditText inputInsertion = ViewBindings.findChildViewById(rootView, id);
      if (inputInsertion == null) {
        break missingId;
      }

      id = R.id.input_name;
      JumboValidationEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      JumboValidationEditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.input_postal_code;
      JumboValidationEditText inputPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPostalCode == null) {
        break missingId;
      }

      id = R.id.input_street_name;
      JumboValidationEditText inputStreetName = ViewBindings.findChildViewById(rootView, id);
      if (inputStreetName == null) {
        break missingId;
      }

      id = R.id.input_surname;
      JumboValidationEditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.lookup_loading_indicator;
      LinearLayout lookupLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lookupLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.manual_address;
      LinearLayout manualAddress = ViewBindings.findChildViewById(rootView, id);
      if (manualAddress == null) {
        break missingId;
      }

      id = R.id.registration_wrapper;
      LinearLayout registrationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (registrationWrapper == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a non-ScrollView root throws
      // ClassCastException before the spinners and text views are checked, even if one of those
      // would also be missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.spinner_address_country;
      Spinner spinnerAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressCountry == null) {
        break missingId;
      }

      id = R.id.spinner_phone_country_code;
      Spinner spinnerPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.text_address_lookup_result;
      TypefaceTextView textAddressLookupResult = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLookupResult == null) {
        break missingId;
      }

      id = R.id.text_manual_address_error;
      // Looked up as a LinearLayout, so the layout must declare text_manual_address_error with a
      // type that fits that class, or the assignment fails with ClassCastException.
      LinearLayout textManualAddressError = ViewBindings.findChildViewById(rootView, id);
      if (textManualAddressError == null) {
        break missingId;
      }

      id = R.id.text_phone_number_error;
      TypefaceTextView textPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumberError == null) {
        break missingId;
      }

      id = R.id.text_postalcode_error;
      TypefaceTextView textPostalcodeError = ViewBindings.findChildViewById(rootView, id);
      if (textPostalcodeError == null) {
        break missingId;
      }

      // Passes rootView and scrollView as two separate arguments, but both hold the same object;
      // the constructor's argument order must match the field order exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new AccountEditProfileFragmentBinding((ScrollView) rootView, btnSend, inputCity,
          inputHouseNumber, inputHouseNumberAddition, inputInsertion, inputName, inputPhoneNumber,
          inputPostalCode, inputStreetName, inputSurname, lookupLoadingIndicator, manualAddress,
          registrationWrapper, scrollView, spinnerAddressCountry, spinnerPhoneCountryCode,
          textAddressLookupResult, textManualAddressError, textPhoneNumberError,
          textPostalcodeError);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
