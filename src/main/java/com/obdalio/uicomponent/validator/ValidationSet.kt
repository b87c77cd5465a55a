/*
 * Runs each validator without stopping at the first failure, so every field shows its error. The
 * result is true only if none fails.
 */
package com.obdalio.uicomponent.validator

fun Set<Validator>.validate(): Boolean {
    var isValid = true
    forEach { validator ->
        val validated = validator.validate()
        if (!validated) {
            isValid = false
        }
    }
    return isValid
}
