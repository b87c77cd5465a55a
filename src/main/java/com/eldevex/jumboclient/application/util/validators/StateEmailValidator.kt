package com.eldevex.jumboclient.application.util.validators

import android.content.Context
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText
import com.obdalio.libraries.l10n.R

/**
 * The email check of [InputsEmailValidator], with a message for each kind of invalid input.
 */
class StateEmailValidator(private val context: Context) : JumboValidationEditText.EditTextStateValidator {
    private val emailValidator = InputsEmailValidator()

    override fun isValid(inputText: String?) = emailValidator.isValid(inputText)

    /**
     * Null while the input is valid.
     */
    override fun getErrorText(inputText: String?): String? = when {
        inputText.isNullOrBlank() -> context.getString(R.string.registration_email_error_required)
        !isValid(inputText) -> context.getString(R.string.registration_email_error_email)
        else -> null
    }
}
