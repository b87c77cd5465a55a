package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsNameValidator (private val canBeEmpty: Boolean = false) : JumboValidationEditText.EditTextValidator {
    /**
     * Only ASCII letters and spaces are allowed. An empty or null value passes only when
     * canBeEmpty is true.
     */
    override fun isValid(inputText: String?) =
        (canBeEmpty && inputText?.isEmpty() ?: true) || (inputText != null && "^[a-zA-Z ]+$".toRegex().matches(inputText))
}
