@file:JvmName("TextInputValidatorKt")

package com.obdalio.base.validation

// Runs the validators in order and keeps the first error
fun List<TextInputValidator>.validate(input: String): ValidatorResult =
    fold(ValidatorResult.Ok as ValidatorResult) { validator, textInputValidator ->
        if (validator.isError) {
            // Later validators aren't called once an error is held; an empty list gives Ok.
            validator
        } else {
            textInputValidator.validate(input)
        }
    }

fun List<ValidatorResult>.collectErrors(): List<Int> =
    mapNotNull { (it as? ValidatorResult.Error)?.messageId }
