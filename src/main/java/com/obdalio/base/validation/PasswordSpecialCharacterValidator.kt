/*
 * Passes when the input holds at least one digit or one character from a fixed punctuation set, so
 * "abcdefgh" fails and "abcdefg1" passes.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class PasswordSpecialCharacterValidator(private val id: Int) : TextInputValidator {

    override fun validate(input: String): ValidatorResult {
        return if (input.contains(containsNumberOrSpecialCharacterRegex)) {
            ValidatorResult.Ok
        } else {
            ValidatorResult.Error(id)
        }
    }

    companion object {
        /**
         * The escaped hyphen inside the class is literal, not a range.
         */
        private val containsNumberOrSpecialCharacterRegex = Regex("([0-9!@#\$%^&*()_+=\\-.,?:;\"'])")
    }
}
