/*
 * Product availability states, each mapped to a string value.
 */
package com.obdalio.uicompose.product

enum class AvailabilityType(val value: String) {
    AVAILABLE("AVAILABLE"),
    TEMPORARILY_UNAVAILABLE("TEMPORARILY_UNAVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),
    UNKNOWN("");

    companion object {
        /**
         * Unrecognized strings fall back to UNKNOWN rather than throwing, as valueOf would.
         */
        fun byValue(value: String) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
