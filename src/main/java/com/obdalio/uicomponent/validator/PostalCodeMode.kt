/*
 * Selects which postal code format PostalCodeValidator checks against.
 */
package com.obdalio.uicomponent.validator

enum class PostalCodeMode {
    DUTCH,
    BELGIUM,
    GERMAN
}
