/*
 * Accepts whole-string email shapes and otherwise returns Error with the stored id and arguments.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class EmailValidator(private val id: Int, private vararg val formatArgs: Any) : TextInputValidator {
    override fun validate(input: String): ValidatorResult {
        return if (input.matches(emailAddressRegex)) ValidatorResult.Ok else ValidatorResult.Error(id, *formatArgs)
    }

    companion object {
        private val emailAddressRegex =
            Regex("[a-zA-Z0-9+._%\\-\\!\\#\\$\\&\\'\\*\\/\\=\\?\\^\\`\\{\\}\\|\\~]" +
                    "{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9\\-]{2,25})+")
    }
}
