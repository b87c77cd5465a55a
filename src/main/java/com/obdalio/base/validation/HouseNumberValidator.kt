/*
 * Accepts only one to six ASCII digits, such as 12 or 123456, while 12a or seven digits fail;
 * Error carries messageId with no format arguments.
 */
package com.obdalio.base.validation

import kotlin.text.Regex

class HouseNumberValidator(val messageId: Int) : TextInputValidator {

    override fun validate(input: String): ValidatorResult {
        return if (input.isNotBlank() && houseNumberRegex.matches(input)) {
            ValidatorResult.Ok
        } else {
            ValidatorResult.Error(messageId)
        }
    }

    companion object {
        val houseNumberRegex = Regex("^[0-9]{1,6}$")
    }
}
