package com.eldevex.jumboclient.application.util.validators

import android.util.Patterns
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsEmailValidator : JumboValidationEditText.EditTextValidator {
    /**
     * Surrounding spaces are ignored, so " a@b.nl " is valid; empty or null input is not.
     */
    override fun isValid(inputText: String?) =
        inputText?.trim()?.let { it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false
}
