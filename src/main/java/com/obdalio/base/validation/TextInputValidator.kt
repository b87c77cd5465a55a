package com.obdalio.base.validation

/**
 * Each implementation checks one rule and returns Ok or an Error.
 */
interface TextInputValidator {
    fun validate(input: String): ValidatorResult
}
