/*
 * Builds a phone number field with a country code picker for the registration form and reports its
 * validity through RegistrationInput. The constructor inflates the layout and wires the spinner,
 * the edit text's validator and focus listener, and the country adapter, and every later call
 * relies on that wiring. All status changes go through setPhoneNumberStatus, which reads the edit
 * text's validity and toggles the error label together with the field's validated state. The
 * spinner's items and the codes it shows or returns come from two string arrays read at the same
 * index, so both arrays must list countries in the same order.
 */
package com.eldevex.jumboclient.application.ui.views.registrationview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText
import com.eldevex.jumboclient.application.util.validators.InputsPhoneValidator
import com.obdalio.legacy_uicomponent.R
import com.obdalio.services.account.user.PhoneNumber

class JumboPhoneInputView : FrameLayout, RegistrationInput {
    /**
     * All four child views stay null until initView runs, which is why every access uses safe
     * calls.
     */
    private var inputPhoneNumber: JumboValidationEditText? = null
    private var phoneNumberError: TypefaceTextView? = null
    private var phoneSpinner: Spinner? = null
    private var staticPhoneCountryCode: TypefaceTextView? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.phone_number_layout, this)
        inputPhoneNumber = findViewById<JumboValidationEditText>(R.id.input_phone_number)
        phoneNumberError = findViewById<TypefaceTextView>(R.id.phone_number_error)
        phoneSpinner = findViewById<Spinner>(R.id.spinner_phone_country_code)
        // Changing the country re-checks the number only when text is present, so picking a
        // country on an empty form never shows the error.
        phoneSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                if (!TextUtils.isEmpty(inputPhoneNumber?.text)) {
                    setPhoneNumberStatus()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // The validator receives the spinner itself rather than a code, so it can read the current
        // selection each time it validates.
        phoneSpinner?.let {
            inputPhoneNumber?.setValidator(InputsPhoneValidator(it))
        }

        staticPhoneCountryCode = findViewById<TypefaceTextView>(R.id.static_phone_country_code)
        // Any focus change, gained or lost, re-runs the status check; clearing the field only
        // hides the error and leaves the field's validated state as it was.
        inputPhoneNumber?.setInputFieldListener(object : JumboValidationEditText.InputFieldListener {
            override fun onFocusChanged(listener: Boolean) {
                setPhoneNumberStatus()
            }

            override fun onCleared() {
                hidePhoneNumberError()
            }

            override fun onTextChanged() {
            }
        })

        // The spinner's items come from the country codes array, while PhoneNumberAdapter replaces
        // each collapsed item's text with the entry at the same index of the phone codes array.
        val textViewResourceId = R.layout.account_spinner_item
        val countries: Array<String> = resources.getStringArray(com.obdalio.libraries.l10n.R.array.account_registration_phone_country_codes)
        val countryAdapter = PhoneNumberAdapter(context, textViewResourceId, android.R.id.text1, countries)
        countryAdapter.setDropDownViewResource(R.layout.account_spinner_dropdown_item)
        phoneSpinner?.adapter = countryAdapter
    }

    inner class PhoneNumberAdapter(context: Context, resource: Int, textViewResourceId: Int, data: Array<String>) : ArrayAdapter<String>(context, resource, textViewResourceId, data) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val tv = view.findViewById<TextView>(android.R.id.text1)!!
            val countries = resources.getStringArray(com.obdalio.libraries.l10n.R.array.account_registration_phone_codes)
            tv.text = countries[position]
            return view
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)
            val tv = view.findViewById<TextView>(android.R.id.text1)!!
            // The listener removes itself on the first touch and returns false, so that touch
            // still reaches the item as usual.
            tv.setOnTouchListener { v, event ->
                v.setOnTouchListener(null)
                false
            }
            return view
        }
    }


    /**
     * returns phone number user input in "PhoneNumber" (a model class) format
     */
    fun getPhoneNumber(): PhoneNumber {
        //uses the index of country phone code array to get the correct international phone code
        val selectedPosition: Int = phoneSpinner?.selectedItemPosition ?: 0
        val phoneCountyCodes: Array<String> = resources.getStringArray(com.obdalio.libraries.l10n.R.array.account_registration_phone_codes)
        // The code is taken from the phone codes array at the spinner's index, defaulting to index
        // 0 when the spinner is missing.
        val phoneCountryNumber: String = phoneCountyCodes[selectedPosition]
        val rawResult: String = inputPhoneNumber?.text.toString()
        // Trims characters at or below the space code from both ends: for "  0612 " start stops at
        // 2 and end at 5, giving "0612"; an empty or all-blank input yields an empty string.
        var start = 0
        var end = rawResult.length - 1
        var startSet = false
        while (start <= end) {
            val ch = rawResult[if (!startSet) start else end].toInt() <= ' '.toInt()
            if (!startSet) {
                if (!ch) {
                    startSet = true
                } else {
                    start++
                }
            } else {
                if (!ch) {
                    break
                }
                end--
            }
        }
        val trimmedResult = rawResult.subSequence(start, end + 1).toString()
        return PhoneNumber(trimmedResult, phoneCountryNumber)
    }

    fun setPhoneNumberStatus() {
        // Both branches update the label and the field together, so the error text and the field's
        // validated look stay in step.
        if (inputPhoneNumber != null && inputPhoneNumber?.isValid == true) {
            hidePhoneNumberError()
            inputPhoneNumber?.setValidated()
        } else {
            showPhoneNumberError()
            inputPhoneNumber?.setInvalidated()
        }
    }

    /**
     * Set phone number
     */
    fun setPhoneNumberText(phoneNumberText: String?) {
        inputPhoneNumber?.setText(phoneNumberText)
        // An empty or null value only replaces the text and leaves the error state as it was.
        if (!TextUtils.isEmpty(phoneNumberText)) {
            setPhoneNumberStatus()
        }
    }

    /**
     * Set country code for the spinner
     */
    fun setPhoneCountryNumber(countryNumber: String) {
        val countryPhoneNumbers: Array<String> = resources.getStringArray(com.obdalio.libraries.l10n.R.array.account_registration_phone_codes)
        var index = 0
        var i = 0
        val countryPhoneNumbersSize = countryPhoneNumbers.size
        // The last match wins, so with duplicate codes the later entry is selected; if nothing
        // matches, index stays 0 and the first country is chosen.
        while (i < countryPhoneNumbersSize) {
            if (countryPhoneNumbers[i] == countryNumber) {
                index = i
            }
            i++
        }
        phoneSpinner?.setSelection(index)
        if (!TextUtils.isEmpty(inputPhoneNumber?.text)) {
            setPhoneNumberStatus()
        }
    }

    fun showPhoneNumberError() {
        phoneNumberError?.visibility = View.VISIBLE
    }

    fun hidePhoneNumberError() {
        phoneNumberError?.visibility = View.GONE
    }

    fun setStaticCountry(countryPhoneCode: String) {
        // The spinner is hidden but still given the selection, so getPhoneNumber keeps reading the
        // code from it rather than from the static label.
        phoneSpinner?.visibility = View.GONE
        setPhoneCountryNumber(countryPhoneCode)
        staticPhoneCountryCode?.visibility = View.VISIBLE
        staticPhoneCountryCode?.text = countryPhoneCode
    }

    override fun validateFields() {
        setPhoneNumberStatus()
    }

    /**
     * Not a pure query: like validateFields, it also shows or hides the error and marks the field.
     */
    override fun isAllValid(): Boolean {
        setPhoneNumberStatus()
        return inputPhoneNumber != null && inputPhoneNumber?.isValid == true
    }

}
