/*
 * Matches postal codes against a pattern picked on each call from the mutable mode, so changing
 * mode affects later validate calls. Dutch needs four digits, an optional space and two letters,
 * Belgian needs four digits and German needs five digits.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class PostalCodeValidator(
    val errorMessage: Int,
    var mode: PostalCodeMode = PostalCodeMode.DUTCH
) : TextInputValidator {

    override fun validate(input: String): ValidatorResult {
        return if (input.matches(getRegex()))
            ValidatorResult.Ok
        else
            ValidatorResult.Error(errorMessage, input)
    }

    private fun getRegex(): Regex = when (mode) {
        PostalCodeMode.DUTCH -> dutchRegex
        PostalCodeMode.BELGIUM -> belgiumRegex
        PostalCodeMode.GERMAN -> germanRegex
    }

    companion object {

        private val dutchRegex = Regex("[0-9]{4}\\s?[a-zA-Z]{2}")
        private val belgiumRegex = Regex("^[0-9]{4}$")
        private val germanRegex = Regex("^[0-9]{5}$")
    }
}
