/*
 * Fails on empty or whitespace-only input and returns Error with the stored id and format
 * arguments.
 */
package com.obdalio.base.validation

class RequiredValidator(private val id: Int, private vararg val formatArgs: Any) : TextInputValidator {
    override fun validate(input: String): ValidatorResult {
        return if (input.isBlank()) ValidatorResult.Error(id, *formatArgs) else ValidatorResult.Ok
    }
}
