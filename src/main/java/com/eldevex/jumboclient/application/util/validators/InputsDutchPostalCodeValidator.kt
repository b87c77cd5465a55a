/*
 * Accepts four digits, one optional whitespace and two letters of either case, so 1234 AB and
 * 1234ab pass.
 */
package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsDutchPostalCodeValidator: JumboValidationEditText.EditTextValidator{

    override fun isValid(postalCode: String?) = postalCode?.matches(postalCodeRegex) ?: false

    companion object{
        private val postalCodeRegex = "[0-9]{4}\\s?[a-zA-Z]{2}".toRegex()
    }
}
