/*
 * Holds a validation outcome: the shared Ok object, or Error with a message resource id and format
 * arguments.
 */
package com.obdalio.base.validation

sealed interface ValidatorResult {
    object Ok : ValidatorResult
    class Error(val messageId: Int, vararg val formatArgs: Any?) : ValidatorResult
}
