package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsNameValidator (private val canBeEmpty: Boolean = false) : JumboValidationEditText.EditTextValidator {
    /**
     * Only ASCII letters and spaces are allowed. The * lets an empty string pass even when
     * canBeEmpty is false.
     */
    override fun isValid(inputText: String?) =
        (canBeEmpty && inputText?.isEmpty() ?: true) || "^[a-zA-Z ]*$".toRegex().matches(inputText.toString())
}
