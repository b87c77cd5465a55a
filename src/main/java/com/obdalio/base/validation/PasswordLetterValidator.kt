/*
 * Passes when the input contains at least one ASCII letter anywhere, so input with only accented
 * letters such as é fails.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class PasswordLetterValidator(private val id: Int) : TextInputValidator {

    override fun validate(input: String): ValidatorResult {
        // contains looks for a match anywhere, not a match of the whole string.
        return if (input.contains(containsLetterRegex)) {
            ValidatorResult.Ok
        } else {
            ValidatorResult.Error(id)
        }
    }

    companion object {
        private val containsLetterRegex = Regex("([A-Za-z])")
    }
}
