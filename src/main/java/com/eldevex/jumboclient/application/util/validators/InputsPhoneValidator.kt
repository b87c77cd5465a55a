/*
 * Validates a phone number with libphonenumber, taking the default region from the country
 * spinner's selection. A parse failure is printed and reported as invalid rather than thrown.
 */
package com.eldevex.jumboclient.application.util.validators

import android.widget.Spinner
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsPhoneValidator(private val countrySelector: Spinner) : JumboValidationEditText.EditTextValidator {

    override fun isValid(phoneNumber: String?) = try {
        val countryCode = getCountryCodeFromSpinner()

        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumber, countryCode))
    } catch (e: NumberParseException) {
        e.printStackTrace()
        false
    }

    /**
     * Position 1 means BE and 2 means DE. Any other position, including 0 or no selection,
     * defaults to NL.
     */
    private fun getCountryCodeFromSpinner() = when (countrySelector.selectedItemPosition) {
        1 -> "BE"
        2 -> "DE"
        else -> "NL"
    }


    companion object {
        private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    }
}
