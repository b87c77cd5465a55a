/*
 * Checks for a whole-string match of four digits, an optional whitespace, then two letters;
 * anything else returns Error with the stored id and arguments.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class DutchPostalCodeValidator(private val id: Int, private vararg val formatArgs: Any) : TextInputValidator {
    override fun validate(input: String): ValidatorResult {
        return if (input.matches(postalCodeRegex)) ValidatorResult.Ok else ValidatorResult.Error(id, *formatArgs)
    }

    companion object {
        private val postalCodeRegex = Regex("[0-9]{4}\\s?[a-zA-Z]{2}")
    }
}
