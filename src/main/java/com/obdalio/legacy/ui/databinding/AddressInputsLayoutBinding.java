/*
 * Wraps the address_inputs_layout block, a LinearLayout root holding country, street, house
 * number, postal code and city inputs with their error texts, in one object with typed fields. It
 * can be inflated on its own. It can also be bound to a block that is already part of a larger
 * tree: AccountB2cAlternativeAddressFragmentBinding does this with its address_input view. bind
 * resolves fifteen child views in a fixed order and throws on the first id it cannot find. All
 * fields are set once in the private constructor, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

public final class AddressInputsLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that holds every input in this block; getRoot returns it. When this block is
   * nested, it is the view found under the outer layout's address_input id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView addressBoxLabel;

  @NonNull
  public final TypefaceTextView addressCountryTitle;

  @NonNull
  public final JumboValidationEditText inputCity;

  @NonNull
  public final JumboValidationEditText inputHouseNumber;

  @NonNull
  public final JumboValidationEditText inputHouseNumberAddition;

  @NonNull
  public final JumboValidationEditText inputPostalCode;

  @NonNull
  public final JumboValidationEditText inputStreetName;

  @NonNull
  public final LinearLayout manualAddress;

  @NonNull
  public final Spinner spinnerAddressCountry;

  @NonNull
  public final TypefaceTextView textAddressLookupResult;

  /**
   * One of four per-field error texts, along with house number, postal code and street name. Each
   * is its own view, so each field's error can be shown or hidden separately.
   */
  @NonNull
  public final TypefaceTextView textCitynameError;

  @NonNull
  public final TypefaceTextView textHouseNumberError;

  /**
   * Typed as a LinearLayout container rather than a text view, unlike the other error fields
   * beside it.
   */
  @NonNull
  public final LinearLayout textManualAddressError;

  @NonNull
  public final TypefaceTextView textPostalcodeError;

  @NonNull
  public final TypefaceTextView textStreetnameError;

  /**
   * Reached only through bind, which supplies the fifteen resolved views plus the root. Parameters
   * of the same type sit next to each other, so their order must match the assignments below.
   */
  private AddressInputsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView addressBoxLabel, @NonNull TypefaceTextView addressCountryTitle,
      @NonNull JumboValidationEditText inputCity, @NonNull JumboValidationEditText inputHouseNumber,
      @NonNull JumboValidationEditText inputHouseNumberAddition,
      @NonNull JumboValidationEditText inputPostalCode,
      @NonNull JumboValidationEditText inputStreetName, @NonNull LinearLayout manualAddress,
      @NonNull Spinner spinnerAddressCountry,
      @NonNull TypefaceTextView textAddressLookupResult,
      @NonNull TypefaceTextView textCitynameError, @NonNull TypefaceTextView textHouseNumberError,
      @NonNull LinearLayout textManualAddressError,
      @NonNull TypefaceTextView textPostalcodeError,
      @NonNull TypefaceTextView textStreetnameError) {
    this.rootView = rootView;
    this.addressBoxLabel = addressBoxLabel;
    this.addressCountryTitle = addressCountryTitle;
    this.inputCity = inputCity;
    this.inputHouseNumber = inputHouseNumber;
    this.inputHouseNumberAddition = inputHouseNumberAddition;
    this.inputPostalCode = inputPostalCode;
    this.inputStreetName = inputStreetName;
    this.manualAddress = manualAddress;
    this.spinnerAddressCountry = spinnerAddressCountry;
    this.textAddressLookupResult = textAddressLookupResult;
    this.textCitynameError = textCitynameError;
    this.textHouseNumberError = textHouseNumberError;
    this.textManualAddressError = textManualAddressError;
    this.textPostalcodeError = textPostalcodeError;
    this.textStreetnameError = textStreetnameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInputsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the block with no parent container, for callers that will add the root to a layout
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressInputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params for the root; attaching happens in
    // the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.address_inputs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressInputsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.address_box_label;
      // Lookups follow a fixed order from address_box_label to text_streetname_error. id is
      // updated before each lookup, so if address_box_label is present but address_country_title
      // is absent, id holds R.id.address_country_title when the block exits.
      TypefaceTextView addressBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressBoxLabel == null) {
        break missingId;
      }

      id = R.id.address_country_title;
      TypefaceTextView addressCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressCountryTitle == null) {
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

      id = R.id.manual_address;
      // Holds the manual-entry container as a plain LinearLayout. Inputs such as input_city are
      // stored as separate fields, whether or not the layout places them inside this container.
      LinearLayout manualAddress = ViewBindings.findChildViewById(rootView, id);
      if (manualAddress == null) {
        break missingId;
      }

      id = R.id.spinner_address_country;
      Spinner spinnerAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressCountry == null) {
        break missingId;
      }

      id = R.id.text_address_lookup_result;
      TypefaceTextView textAddressLookupResult = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLookupResult == null) {
        break missingId;
      }

      id = R.id.text_cityname_error;
      TypefaceTextView textCitynameError = ViewBindings.findChildViewById(rootView, id);
      if (textCitynameError == null) {
        break missingId;
      }

      id = R.id.text_house_number_error;
      TypefaceTextView textHouseNumberError = ViewBindings.findChildViewById(rootView, id);
      if (textHouseNumberError == null) {
        break missingId;
      }

      id = R.id.text_manual_address_error;
      LinearLayout textManualAddressError = ViewBindings.findChildViewById(rootView, id);
      if (textManualAddressError == null) {
        break missingId;
      }

      id = R.id.text_postalcode_error;
      TypefaceTextView textPostalcodeError = ViewBindings.findChildViewById(rootView, id);
      if (textPostalcodeError == null) {
        break missingId;
      }

      id = R.id.text_streetname_error;
      TypefaceTextView textStreetnameError = ViewBindings.findChildViewById(rootView, id);
      if (textStreetnameError == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException. This applies equally when the root is an enclosing layout's
      // address_input view.
      return new AddressInputsLayoutBinding((LinearLayout) rootView, addressBoxLabel,
          addressCountryTitle, inputCity, inputHouseNumber, inputHouseNumberAddition,
          inputPostalCode, inputStreetName, manualAddress, spinnerAddressCountry,
          textAddressLookupResult, textCitynameError, textHouseNumberError, textManualAddressError,
          textPostalcodeError, textStreetnameError);
    }
    // The message carries the first missing id's full resource name. A nested call throws straight
    // through the enclosing bind that invoked it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
