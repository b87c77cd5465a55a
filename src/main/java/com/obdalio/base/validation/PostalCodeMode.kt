/*
 * Selects which postal code pattern PostalCodeValidator applies.
 */
package com.obdalio.base.validation

enum class PostalCodeMode {
    DUTCH,
    BELGIUM,
    GERMAN
}
