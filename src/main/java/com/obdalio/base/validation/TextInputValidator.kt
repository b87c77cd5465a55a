/*
 * The single-method contract every validator implements; being a fun interface, it can also be
 * written as a lambda.
 */
package com.obdalio.base.validation

fun interface TextInputValidator {
    fun validate(input: String): ValidatorResult
}
