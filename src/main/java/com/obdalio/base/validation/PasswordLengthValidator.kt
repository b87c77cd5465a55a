/*
 * Requires at least eight characters and no space character, so "abc defgh" fails despite its
 * length.
 */
package com.obdalio.base.validation

class PasswordLengthValidator(private val id: Int) : TextInputValidator {

    override fun validate(input: String): ValidatorResult {
        return if (input.length >= 8 && !input.contains(" ")) {
            ValidatorResult.Ok
        } else {
            ValidatorResult.Error(id)
        }
    }
}
