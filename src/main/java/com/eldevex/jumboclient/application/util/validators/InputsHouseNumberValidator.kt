/*
 * Checks the whole input against HouseNumberValidator's shared houseNumberRegex; null input is
 * always rejected rather than matched.
 */
package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText
import com.obdalio.uicomponent.validator.HouseNumberValidator

class InputsHouseNumberValidator : JumboValidationEditText.EditTextValidator {
    override fun isValid(inputText: String?) = inputText?.matches(HouseNumberValidator.houseNumberRegex) ?: false
}
