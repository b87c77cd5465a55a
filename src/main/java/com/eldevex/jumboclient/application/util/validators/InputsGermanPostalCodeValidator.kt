/*
 * Accepts exactly five digits as the whole input, such as 10115; null, other lengths or non-digits
 * fail.
 */
package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsGermanPostalCodeValidator: JumboValidationEditText.EditTextValidator{

    override fun isValid(postalCode: String?) = postalCode?.matches(postalCodeRegex) ?: false

    companion object{
        private val postalCodeRegex = "^[0-9]{5}$".toRegex()
    }
}
