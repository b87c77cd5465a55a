/*
 * Checks a field's text against the postal code pattern of the current mode and sets or clears the
 * field's error. The pattern is looked up on each validate call, so a mode changed after
 * construction takes effect on the next check.
 */
package com.obdalio.uicomponent.validator

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

class PostalCodeValidator(
    val field: TextInputLayout,
    @StringRes val errorMessage: Int,
    var mode: PostalCodeMode = PostalCodeMode.DUTCH
) : Validator {

    private val regex: Regex
        get() = when (mode) {
            PostalCodeMode.DUTCH -> dutchRegex
            PostalCodeMode.BELGIUM -> belgiumRegex
            PostalCodeMode.GERMAN -> germanRegex
        }

    override fun validate(): Boolean {
        val isValid = field.editText?.text?.let {
            regex.matches(it)
        } ?: false

        field.error = if (isValid) null else field.resources.getString(errorMessage)

        return isValid
    }


    companion object {
        /**
         * Regex.matches tests the whole text, so "1234 AB" and "1234AB" pass but "1234  AB" fails.
         * The other two patterns allow exactly four or five digits.
         */
        private val dutchRegex: Regex = Regex("[0-9]{4}\\s?[a-zA-Z]{2}")
        private val belgiumRegex: Regex = Regex("^[0-9]{4}$")
        private val germanRegex: Regex = Regex("^[0-9]{5}$")
    }
}
