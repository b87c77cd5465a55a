/*
 * Collects an address by hand in one of two modes chosen by the country spinner. When the selected
 * entry is the "NL" code, only postal code, house number and addition are shown, and they are
 * passed on as an AddressLookup. For any other country the street and city fields also appear, and
 * a full trimmed Address is passed on. The validators read the spinner position each time they
 * run, and the selection listener switches the layout and clears the fields on every change after
 * the first. Arguments from newInstance are read in onCreate and onViewCreated. Views are bound in
 * onViewCreated and released in onDestroyView, while the host must supply the listener through
 * setListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText
import com.eldevex.jumboclient.application.util.validators.InputsAdditionalNumberValidator
import com.eldevex.jumboclient.application.util.validators.InputsBelgiumPostalCodeValidator
import com.eldevex.jumboclient.application.util.validators.InputsDutchPostalCodeValidator
import com.eldevex.jumboclient.application.util.validators.InputsGermanPostalCodeValidator
import com.eldevex.jumboclient.application.util.validators.InputsHouseNumberValidator
import com.eldevex.jumboclient.application.util.validators.InputsNameValidator
import com.obdalio.account.domain.data.AddressLookup
import com.obdalio.libraries.l10n.R
import com.obdalio.services.account.user.Address

class AccountManualAddressEntryFragment : BaseAnalyticsFragment() {


    /**
     * Read from the arguments only on a fresh creation and used once in onViewCreated, which then
     * sets it to null so a later view does not overwrite what the user typed.
     */
    private var preFilledAddress: Address? = null

    /**
     * Receives the result of the next button; while it is null the button only shows validation
     * errors. It is cleared in onDestroy, not in onDestroyView.
     */
    private var listener: AddressListener? = null

    /**
     * Its selected position indexes both account_registration_countries and
     * account_registration_country_codes, so the two string arrays must list countries in the same
     * order.
     */
    private var countrySpinner: Spinner? = null

    // Inputs
    private var inputPostalCode: JumboValidationEditText? = null
    private var inputHouseNumber: JumboValidationEditText? = null
    private var inputHouseNumberAddition: JumboValidationEditText? = null
    private var inputStreetName: JumboValidationEditText? = null
    private var inputCityName: JumboValidationEditText? = null

    // Error displays
    private var txtPostalCodeError: TextView? = null
    private var txtHouseNumberError: TextView? = null
    private var txtStreetNameError: TextView? = null
    private var txtCityNameError: TextView? = null

    /**
     * Set to true just before the selection listener is attached, so the first selection callback
     * keeps prefilled text; every later country change clears the fields.
     */
    private var isFirstSelection = false

    /**
     * Each field is trimmed with trim { it <= ' ' }, which strips spaces and control characters
     * from both ends; a missing view gives "". Country name and code come from the same spinner
     * position, for example position 2 takes the third entry of both arrays, and both are null
     * when there is no spinner.
     */
    private fun getAddress(): Address {
        val postalCode = inputPostalCode?.text?.toString()?.trim { it <= ' ' }.orEmpty()
        val houseNumber = inputHouseNumber?.text?.toString()?.trim { it <= ' ' }.orEmpty()
        val houseAddition = inputHouseNumberAddition?.text?.toString()?.trim { it <= ' ' }.orEmpty()
        val streetName = inputStreetName?.text?.toString()?.trim { it <= ' ' }.orEmpty()
        val cityName = inputCityName?.text?.toString()?.trim { it <= ' ' }.orEmpty()
        val countryName =
            countrySpinner?.let { resources.getStringArray(R.array.account_registration_countries)[it.selectedItemPosition] }
        val countryCode =
            countrySpinner?.let { resources.getStringArray(R.array.account_registration_country_codes)[it.selectedItemPosition] }
        return Address(
            postalCode, houseNumber, houseAddition, streetName, cityName,
            countryName, countryCode, null, false, false
        )
    }

    /**
     * Compares the spinner position with the index of "NL" in the codes array. With no spinner the
     * left side is null, so the result is false and the foreign-country layout is used.
     */
    private fun isPartialAddress(): Boolean =
        countrySpinner?.selectedItemPosition == getPositionForCountryCode("NL")

    /**
     * A missing view counts as invalid. In Dutch mode the street and city validators always pass,
     * so the hidden fields cannot block the button.
     */
    private fun isAllValid(): Boolean =
        inputHouseNumberAddition?.isValid == true
                && inputStreetName?.isValid == true
                && inputCityName?.isValid == true
                && inputPostalCode?.isValid == true
                && inputHouseNumber?.isValid == true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the argument is not read, so preFilledAddress stays null and no prefill
        // runs over restored input.
        if (savedInstanceState == null) {
            preFilledAddress = BundleCompat.getParcelable(
                requireArguments(),
                INTENT_ADDRESS,
                Address::class.java
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(
            com.obdalio.legacy.ui.R.layout.account_b2c_alternative_address_fragment,
            container,
            false
        )
    }

    override fun onCreateAnimation(
        transit: Int, enter: Boolean, nextAnim: Int
    ): Animation? {
        // When leaving while nested in a parent fragment, an alpha animation from 1 to 1 keeps
        // this fragment fully visible and unchanged for the exit duration instead of removing it
        // at once.
        if (!enter && parentFragment != null) {
            val endAnimation = AlphaAnimation(1f, 1f)
            endAnimation.duration = FRAGMENT_EXIT_ANIMATION_DURATION_MS.toLong()
            return endAnimation
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prepare layout
        val addressInputView = view.findViewById<View>(com.obdalio.legacy.ui.R.id.address_input)!!
        inputHouseNumber = view.findViewById<JumboValidationEditText>(com.obdalio.legacy.ui.R.id.input_house_number)
        inputHouseNumberAddition = view.findViewById<JumboValidationEditText>(com.obdalio.legacy.ui.R.id.input_house_number_addition)
        inputPostalCode = addressInputView.findViewById<JumboValidationEditText>(com.obdalio.legacy.ui.R.id.input_postal_code)
        inputStreetName = view.findViewById<JumboValidationEditText>(com.obdalio.legacy.ui.R.id.input_street_name)
        inputCityName = view.findViewById<JumboValidationEditText>(com.obdalio.legacy.ui.R.id.input_city)
        countrySpinner = addressInputView.findViewById<Spinner>(com.obdalio.legacy.ui.R.id.spinner_address_country)

        txtPostalCodeError = view.findViewById<TextView>(com.obdalio.legacy.ui.R.id.text_postalcode_error)
        txtHouseNumberError = view.findViewById<TextView>(com.obdalio.legacy.ui.R.id.text_house_number_error)
        txtStreetNameError = view.findViewById<TextView>(com.obdalio.legacy.ui.R.id.text_streetname_error)
        txtCityNameError = view.findViewById<TextView>(com.obdalio.legacy.ui.R.id.text_cityname_error)
        val txtAddressLookupResult =
            view.findViewById<TextView>(com.obdalio.legacy.ui.R.id.text_address_lookup_result)!!
        val manualAddressLayout = view.findViewById<View>(com.obdalio.legacy.ui.R.id.manual_address)!!
        val txtManualAddressError = view.findViewById<View>(com.obdalio.legacy.ui.R.id.text_manual_address_error)!!
        val nextButton =
            view.findViewById<TextView>(com.obdalio.legacy.ui.R.id.register_b2c_alternative_validated_button_edit)!!

        // Setup spinner with the supported countries
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.account_registration_countries,
            com.obdalio.legacy_uicomponent.R.layout.account_spinner_item
        )

        // The adapter shows the country names only; the matching code is always looked up
        // separately by the same position.
        adapter.setDropDownViewResource(com.obdalio.legacy_uicomponent.R.layout.account_spinner_dropdown_item)
        countrySpinner?.adapter = adapter

        // Setup the custom validators
        inputHouseNumber?.setValidator(InputsHouseNumberValidator())
        inputHouseNumberAddition?.setValidator(InputsAdditionalNumberValidator())
        // Street and city validators accept a null spinner and then always use the delegate. The
        // postal code validator needs a spinner, so without one the field keeps whatever validator
        // it had before.
        inputStreetName?.setValidator(ForeignCountryNameValidator(
            countrySpinner,
            InputsNameValidator()
        ))
        inputCityName?.setValidator(ForeignCountryNameValidator(
            countrySpinner,
            InputsNameValidator()
        ))
        if (countrySpinner != null) {
            inputPostalCode?.setValidator(PostalCodeValidator(
                countrySpinner!!,
                InputsDutchPostalCodeValidator(),
                InputsGermanPostalCodeValidator(),
                InputsBelgiumPostalCodeValidator()
            ))
        }

        // Hide the country selection when only a single country is allowed
        val singleCountry = requireArguments().getBoolean(INTENT_SINGLE_COUNTRY)
        // The spinner stays in the layout when hidden, so its default selection still decides the
        // mode and the validators.
        countrySpinner?.visibility =
            if (singleCountry) View.GONE else View.VISIBLE
        addressInputView.findViewById<View>(com.obdalio.legacy.ui.R.id.address_country_title)!!
            .visibility = if (singleCountry) View.GONE else View.VISIBLE
        // May be null; it is only used as the button label in foreign-country mode, while Dutch
        // mode always shows the lookup label.
        val buttonText = requireArguments().getString(INTENT_BUTTON_TEXT)
        isFirstSelection = true
        countrySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Starts at -1 so the first callback always runs; a repeated callback for the same
            // position returns early and does not clear the fields.
            var lastPosition = -1
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (lastPosition == position) {
                    return
                }
                lastPosition = position
                // Switches the layout and the button label for the newly selected country.
                if (isPartialAddress()) {
                    setDefault(txtAddressLookupResult, manualAddressLayout)
                    nextButton.setText(R.string.loginRegistration_button_addressLookup)
                } else {
                    setDefaultOtherCountry(
                        txtAddressLookupResult,
                        manualAddressLayout,
                        txtManualAddressError
                    )
                    nextButton.text = buttonText
                }
                // Example: an edit opened with a prefilled address keeps its text on the first
                // callback, but picking a different country afterwards empties every field so no
                // text from the old country is submitted.
                if (!isFirstSelection) {
                    clearFields()
                }
                isFirstSelection = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Invoice mode only changes the label and the hint so they mention a PO box; the house
        // number validator stays the same.
        if (arguments?.getBoolean(INTENT_INVOICE) == true) {
            addressInputView.findViewById<TextView>(com.obdalio.legacy.ui.R.id.address_box_label)!!
                .setText(R.string.loginRegistration_label_postCodeAndHouseNrOrPoBoxNr)
            inputHouseNumber?.setHint(R.string.loginRegistration_inputHint_houseNumberOrPoBox)
        }
        // The prefill runs once per fresh creation, before the mode is chosen below, so the layout
        // matches the prefilled country.
        if (savedInstanceState == null) {
            if (preFilledAddress != null) {
                preFillAddress(preFilledAddress!!)
            }
            preFilledAddress = null
        }

        // If we're editing, return to the appropriate view
        if (isPartialAddress()) {
            setDefault(txtAddressLookupResult, manualAddressLayout)
            nextButton.setText(R.string.loginRegistration_button_addressLookup)
        } else {
            setDefaultOtherCountry(
                txtAddressLookupResult,
                manualAddressLayout,
                txtManualAddressError
            )
            nextButton.text = buttonText
        }
        // Setup the input fields with listeners for custom behavior
        inputPostalCode?.setInputFieldListener(object : JumboValidationEditText.InputFieldListener {
            override fun onCleared() {
                hidePostalCodeError()
            }

            override fun onTextChanged() {}
            override fun onFocusChanged(focused: Boolean) {

                /*
                 * Show or hide errors based on validity of the postalcode field
                 *
                 * The postalcode field is checked against the format of the selected country, and
                 * will automatically show or hide the lookup result and manual fields accordingly
                 */
                // Check if we need to do anything at all
                if (inputPostalCode?.text == null || inputPostalCode!!.text!!.isBlank()) {
                    // Blank text is caught before the validator is asked. It marks the field
                    // invalid and runs setValidation over every field, not only this one.
                    inputPostalCode?.setInvalidated()
                    setValidation()
                    // Display requested error
                    if (isPartialAddress()) {
                        // Dutch mode hides both the lookup result and the manual fields. Foreign
                        // mode keeps the manual fields visible so street and city can still be
                        // typed.
                        setDefaultInvalidCode(txtAddressLookupResult, manualAddressLayout)
                    } else {
                        setDefaultInvalidCodeOtherCountry(
                            txtAddressLookupResult,
                            manualAddressLayout
                        )
                    }
                    return
                }

                // Check for validity of input
                if (inputPostalCode?.isValid != true) {
                    // Same handling as blank input, for text the validator of the selected country
                    // rejects.
                    inputPostalCode?.setInvalidated()
                    setValidation()
                    // Display requested error
                    if (isPartialAddress()) {
                        setDefaultInvalidCode(txtAddressLookupResult, manualAddressLayout)
                    } else {
                        setDefaultInvalidCodeOtherCountry(
                            txtAddressLookupResult,
                            manualAddressLayout
                        )
                    }
                    return
                }

                // Postal code is valid, remove error notice
                if (isPartialAddress()) {
                    // Only Dutch mode marks the field validated here. Foreign mode just hides the
                    // postal code and house number errors through setDefaultOtherCountry.
                    inputPostalCode?.setValidated()
                    setDefault(txtAddressLookupResult, manualAddressLayout)
                } else {
                    setDefaultOtherCountry(
                        txtAddressLookupResult,
                        manualAddressLayout,
                        txtManualAddressError
                    )
                }
            }
        })
        inputHouseNumber?.setInputFieldListener(object : JumboValidationEditText.InputFieldListener {
            override fun onTextChanged() {}
            override fun onCleared() {
                hideHouseNumberError()
            }

            // Follows the postal code logic without a separate blank check. An empty house number
            // reaches the validator, and setValidation decides whether its error text may show.
            override fun onFocusChanged(focused: Boolean) {

                /*
                 * Show or hide errors based on validity of the house number field,
                 * and automatically show or hide the lookup result and manual fields accordingly
                 */
                // Check for validity of current input
                if (inputHouseNumber?.isValid != true) {
                    // Number is not valid
                    inputHouseNumber?.setInvalidated()
                    setValidation()
                    // Display requested error
                    if (isPartialAddress()) {
                        setDefaultInvalidCode(txtAddressLookupResult, manualAddressLayout)
                    } else {
                        setDefaultInvalidCodeOtherCountry(
                            txtAddressLookupResult,
                            manualAddressLayout
                        )
                    }
                } else { // House number is valid, remove error notice
                    if (isPartialAddress()) {
                        inputHouseNumber?.setValidated()
                        setDefault(txtAddressLookupResult, manualAddressLayout)
                    } else {
                        setDefaultOtherCountry(
                            txtAddressLookupResult,
                            manualAddressLayout,
                            txtManualAddressError
                        )
                    }
                }
            }
        })
        inputStreetName?.setInputFieldListener(object : JumboValidationEditText.InputFieldListener {
            override fun onTextChanged() {}
            override fun onCleared() {
                hideStreetNameError()
            }

            override fun onFocusChanged(focused: Boolean) {
                // Checked on every focus change, both gaining and losing focus. In Dutch mode the
                // validator always passes, so the error stays hidden.
                if (inputStreetName?.isValid == true) {
                    inputStreetName?.setValidated()
                    hideStreetNameError()
                } else {
                    inputStreetName?.setInvalidated()
                    showStreetNameError()
                }
            }
        })
        inputCityName?.setInputFieldListener(object : JumboValidationEditText.InputFieldListener {
            override fun onTextChanged() {}
            override fun onCleared() {
                hideCityNameError()
            }

            override fun onFocusChanged(focused: Boolean) {
                // Same rule as the street name field, applied to the city.
                if (inputCityName?.isValid == true) {
                    inputCityName?.setValidated()
                    hideCityNameError()
                } else {
                    inputCityName?.setInvalidated()
                    showCityNameError()
                }
            }
        })
        // setValidation runs first so errors show even when the click does nothing. Dutch mode
        // sends the raw, untrimmed text, so " 1234" reaches the lookup with its leading space.
        // Foreign mode sends getAddress, which trims it to "1234".
        nextButton.setOnClickListener {
            setValidation()
            if (listener != null && isAllValid()) {
                if (isPartialAddress()) {
                    if (listener != null) {
                        listener!!.onLookupAddressSelected(
                            AddressLookup(
                                inputPostalCode?.text?.toString().orEmpty(),
                                inputHouseNumber?.text?.toString().orEmpty(),
                                inputHouseNumberAddition?.text?.toString().orEmpty()
                            )
                        )
                    }
                } else {
                    listener?.onCompletedAddressSelected(getAddress())
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the first-selection flag is written here. Field text and the listener are not saved
        // by this method.
        outState.putBoolean(BUNDLE_FIRST_SELECTION, isFirstSelection)
    }

    /**
     * Drops every view reference so none outlive the view. All uses go through ?., so later calls
     * become no-ops rather than touching destroyed views.
     */
    override fun onDestroyView() {
        countrySpinner = null
        inputPostalCode = null
        inputHouseNumber = null
        inputHouseNumberAddition = null
        inputStreetName = null
        txtCityNameError = null
        txtStreetNameError = null
        txtPostalCodeError = null
        txtHouseNumberError = null
        inputCityName = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The listener outlives the view and is only released when the fragment itself is
        // destroyed.
        listener = null
        super.onDestroy()
    }

    /**
     * The country is selected before the fields are filled, so the validators, which read the
     * spinner position, judge the text against the prefilled country when setValidation runs at
     * the end. The street field receives addressLine.
     */
    private fun preFillAddress(address: Address) {
        // Set the correct country
        countrySpinner?.setSelection(getPositionForCountryCode(address.countryCode))
        // Fill all the fields
        inputStreetName?.setText(address.addressLine)
        inputCityName?.setText(address.city)
        inputPostalCode?.setText(address.postalCode)
        inputHouseNumber?.setText(address.houseNumber)
        inputHouseNumberAddition?.setText(address.houseNumberAddition)
        setValidation()
    }

    /**
     * Clear the entry fields, used to prevent user from "accidentally"
     * submitting information that is for another country than selected.
     */
    private fun clearFields() {
        // Text is emptied before clearValidation, so the fields end in the neutral state instead
        // of being marked invalid for being empty. Postal code and house number errors are already
        // hidden by the mode switch that runs just before this call.
        inputPostalCode?.setText("")
        inputHouseNumber?.setText("")
        inputHouseNumberAddition?.setText("")
        inputStreetName?.setText("")
        inputCityName?.setText("")
        // Force all validation to be in the known state
        inputPostalCode?.clearValidation()
        inputHouseNumber?.clearValidation()
        inputHouseNumberAddition?.clearValidation()
        inputStreetName?.clearValidation()
        inputCityName?.clearValidation()

        // Hide the street and city error messages
        hideStreetNameError()
        hideCityNameError()
    }

    /**
     * The postal code must be handled first, because the house number error is only shown while
     * the postal code error is hidden. Example: both invalid means both fields are marked invalid,
     * but only the postal code error text is visible. The addition is only ever marked validated
     * here, never invalidated.
     */
    private fun setValidation() {
        // Mark each field as validated or invalidated and show the matching errors
        if (inputPostalCode?.isValid == true) {
            hidePostalCodeError()
            inputPostalCode?.setValidated()
        } else {
            showPostalCodeError()
            inputPostalCode?.setInvalidated()
        }
        if (inputHouseNumber?.isValid == true) {
            hideHouseNumberError()
            inputHouseNumber?.setValidated()
        } else {
            // Awkward, but it needs to look nice..
            if (txtPostalCodeError?.visibility== View.GONE) {
                showHouseNumberError()
            } else {
                hideHouseNumberError()
            }
            inputHouseNumber?.setInvalidated()
        }
        if (inputHouseNumberAddition?.isValid == true) {
            inputHouseNumberAddition?.setValidated()
        }
        if (inputStreetName?.isValid == true) {
            inputStreetName?.setValidated()
            hideStreetNameError()
        } else {
            inputStreetName?.setInvalidated()
            showStreetNameError()
        }
        if (inputCityName?.isValid == true) {
            inputCityName?.setValidated()
            hideCityNameError()
        } else {
            inputCityName?.setInvalidated()
            showCityNameError()
        }
    }

    /**
     * Foreign-country state after a bad postal code or house number: the lookup result is hidden
     * and the manual fields stay visible. Error texts are left as setValidation set them.
     */
    private fun setDefaultInvalidCodeOtherCountry(
        txtAddressLookupResult: TextView,
        manualAddressLayout: View
    ) {
        txtAddressLookupResult.visibility = View.GONE
        manualAddressLayout.visibility = View.VISIBLE
    }

    /**
     * Dutch state after bad input: the lookup result and the manual fields are both hidden, and
     * the error texts are left alone.
     */
    private fun setDefaultInvalidCode(
        txtAddressLookupResult: TextView,
        manualAddressLayout: View
    ) {
        txtAddressLookupResult.visibility = View.GONE
        manualAddressLayout.visibility = View.GONE
    }

    /**
     * Foreign-country default: hides the postal code, house number and manual address errors and
     * shows the street and city fields.
     */
    private fun setDefaultOtherCountry(
        txtAddressLookupResult: TextView,
        manualAddressLayout: View,
        txtManualAddressError: View
    ) {
        hidePostalCodeError()
        hideHouseNumberError()
        txtAddressLookupResult.visibility = View.GONE
        manualAddressLayout.visibility = View.VISIBLE
        txtManualAddressError.visibility = View.GONE
    }

    /**
     * Dutch default: hides the postal code and house number errors and keeps both the lookup
     * result and the manual fields hidden.
     */
    private fun setDefault(
        txtAddressLookupResult: TextView,
        manualAddressLayout: View
    ) {
        hidePostalCodeError()
        hideHouseNumberError()
        txtAddressLookupResult.visibility = View.GONE
        manualAddressLayout.visibility = View.GONE
    }

    /**
     * A linear search over the codes array that returns the first matching index, for example 2
     * when the code is the third entry. It returns -1 for a null or unknown code. The array is
     * read from resources on every call, and the postal code validator can call this up to three
     * times per check.
     */
    private fun getPositionForCountryCode(countryCode: String?): Int {
        val countryCodes =
            resources.getStringArray(R.array.account_registration_country_codes)
        for (i in countryCodes.indices) {
            if (countryCodes[i] == countryCode) {
                return i
            }
        }
        return -1
    }

    /*
     * Error methods for the various fields
     */
    private fun showPostalCodeError() {
        // Each error helper only toggles visibility between VISIBLE and GONE, and does nothing
        // once the views are released.
        txtPostalCodeError?.setVisibility(View.VISIBLE)
    }

    private fun hidePostalCodeError() {
        txtPostalCodeError?.setVisibility(View.GONE)
    }

    private fun showHouseNumberError() {
        txtHouseNumberError?.setVisibility(View.VISIBLE)
    }

    private fun hideHouseNumberError() {
        txtHouseNumberError?.setVisibility(View.GONE)
    }

    private fun showStreetNameError() {
        txtStreetNameError?.setVisibility(View.VISIBLE)
    }

    private fun hideStreetNameError() {
        txtStreetNameError?.setVisibility(View.GONE)
    }

    private fun showCityNameError() {
        txtCityNameError?.setVisibility(View.VISIBLE)
    }

    private fun hideCityNameError() {
        txtCityNameError?.setVisibility(View.GONE)
    }
    /**
     * Set the listener for events specific to this fragment
     *
     * @param listener the listener that receives any events thrown in this fragment
     */
    fun setListener(listener: AddressListener?) {
        // Not stored in the arguments or the saved state, so the host must call this again after
        // recreation or the next button cannot report a result.
        this.listener = listener
    }

    /**
     * Implementation of the postalcode validator that chooses which country specific validator
     * should be used to parse and validate the input string
     */
    inner class PostalCodeValidator(
        private val countrySelector: Spinner,
        private val dutchValidator: JumboValidationEditText.EditTextValidator,
        private val germanValidator: JumboValidationEditText.EditTextValidator,
        private val belgiumValidator: JumboValidationEditText.EditTextValidator
    ) : JumboValidationEditText.EditTextValidator {
        /**
         * Picks a delegate by the current position: NL, then DE, then BE. Any other selected
         * country returns false, so the postal code cannot pass for it. This is an inner class
         * because it calls the fragment's getPositionForCountryCode.
         */
        override fun isValid(inputText: String?): Boolean {
            val selected = countrySelector.selectedItemPosition
            if (selected == getPositionForCountryCode("NL")) {
                return dutchValidator.isValid(inputText)
            }
            if (selected == getPositionForCountryCode("DE")) {
                return germanValidator.isValid(inputText)
            }
            return if (selected == getPositionForCountryCode("BE")) {
                belgiumValidator.isValid(inputText)
            } else false
        }
    }

    /**
     * Always valid if Dutch is selected, otherwise uses the delegate to validate the city or
     * street name being entered
     */
    private inner class ForeignCountryNameValidator(
        private val countrySelector: Spinner?,
        private val validator: JumboValidationEditText.EditTextValidator
    ) : JumboValidationEditText.EditTextValidator {
        /**
         * When the spinner is null the comparison is false, so the delegate always decides. With
         * NL selected any text passes, including an empty one.
         */
        override fun isValid(inputText: String?): Boolean {
            return countrySelector?.selectedItemPosition == getPositionForCountryCode("NL")
                    || validator.isValid(inputText)
        }
    }

    // Callbacks for this fragment
    interface AddressListener {
        /**
         * Called when a Dutch address is selected and the postal code, house number and
         * house number addition entered are valid.
         *
         * @param address lookup object containing the entered postal code, house number
         * and house number addition
         */
        fun onLookupAddressSelected(address: AddressLookup)

        /**
         * Called when a non-Dutch address is selected and all entered fields are valid.
         *
         * @param address address entered by the user
         */
        fun onCompletedAddressSelected(address: Address)
    }

    companion object {
        /**
         * These keys are shared between newInstance and the reads in onCreate and onViewCreated,
         * so a change must be made in both places.
         */
        private const val INTENT_ADDRESS = "INTENT_ADDRESS"
        private const val INTENT_SINGLE_COUNTRY = "INTENT_SINGLE_COUNTRY"
        private const val INTENT_INVOICE = "INTENT_INVOICE"
        private const val INTENT_BUTTON_TEXT = "INTENT_BUTTON_TEXT"
        /**
         * Key under which onSaveInstanceState stores the first-selection flag.
         */
        private const val BUNDLE_FIRST_SELECTION = "bundle_first_selection"
        /**
         * Length of the hold-still exit animation used while nested in a parent fragment.
         */
        private const val FRAGMENT_EXIT_ANIMATION_DURATION_MS = 260
        @JvmStatic
        fun newInstance(
            address: Address?,
            singleCountry: Boolean,
            isEditInvoice: Boolean,
            buttonText: String?
        ): AccountManualAddressEntryFragment {
            // A null address is stored as is, and the fragment then starts with empty fields and
            // the spinner's default country.
            val fragment =
                AccountManualAddressEntryFragment()
            val args = Bundle()
            args.putParcelable(INTENT_ADDRESS, address)
            args.putBoolean(INTENT_SINGLE_COUNTRY, singleCountry)
            args.putBoolean(INTENT_INVOICE, isEditInvoice)
            args.putString(INTENT_BUTTON_TEXT, buttonText)
            fragment.arguments = args
            return fragment
        }
    }
}
