/*
 * Accepts any non-null text of at most 25 characters; empty text passes and null fails.
 */
package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsAdditionalNumberValidator : JumboValidationEditText.EditTextValidator {
    override fun isValid(inputText: String?) = inputText != null && inputText.length <= 25
}
