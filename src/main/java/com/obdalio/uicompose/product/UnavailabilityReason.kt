/*
 * Lists the reasons a product can be unavailable, each tied to its raw string value.
 */
package com.obdalio.uicompose.product

enum class UnavailabilityReason(val value: String) {
    RUNNING_OUT("RUNNING_OUT"),
    ON_HOLD("ON_HOLD"),
    RECALL("RECALL"),
    UNKNOWN("");

    companion object {
        /**
         * The match is exact and case-sensitive, so "running_out" or any unknown string maps to
         * UNKNOWN.
         */
        fun byValue(value: String): UnavailabilityReason = values().find { it.value == value } ?: UNKNOWN
    }
}
