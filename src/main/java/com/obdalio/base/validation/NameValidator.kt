/*
 * Accepts names made only of cased letters, apostrophes, hyphens and spaces, so digits fail.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class NameValidator(private val id: Int, private vararg val formatArgs: Any) : TextInputValidator {

    override fun validate(input: String): ValidatorResult {
        // isNotBlank rejects all-space input, which the regex alone would accept.
        return if (input.isNotBlank() && nameRegex.matches(input)) {
            ValidatorResult.Ok
        } else ValidatorResult.Error(id, *formatArgs)
    }

    companion object {
        private val nameRegex = Regex("^[\\p{LC}'\\- ]+$")
    }
}
