/*
 * Lists the payment methods. Each has the same JSON name under Moshi as its constant name, and
 * toString returns its text.
 */
package com.obdalio.account.domain.data

import com.squareup.moshi.Json
import java.io.Serializable

enum class PaymentMethod(private val text: String) : Serializable {
    @Json(name = "PIN")
    PIN("PIN"),
    @Json(name = "INVOICE")
    INVOICE("INVOICE"),
    @Json(name = "DIRECTDEBIT")
    DIRECTDEBIT("DIRECTDEBIT"),
    @Json(name = "ONETIMEDIRECTDEBIT")
    ONETIMEDIRECTDEBIT("ONETIMEDIRECTDEBIT"),
    /**
     * UNKNOWN is "UNKNOWN" in JSON, but its text is empty, so toString returns an empty string.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN(""),
    ;

    override fun toString(): String {
        return text
    }

    companion object {
        /**
         * Matches on the text, not the JSON name. fromValue("INVOICE") gives INVOICE and "" gives
         * UNKNOWN, but "UNKNOWN" or any other unmatched text gives null.
         */
        fun fromValue(value: String): PaymentMethod? = when (value) {
            PIN.toString() -> PIN
            INVOICE.toString() -> INVOICE
            DIRECTDEBIT.toString() -> DIRECTDEBIT
            ONETIMEDIRECTDEBIT.toString() -> ONETIMEDIRECTDEBIT
            UNKNOWN.toString() -> UNKNOWN
            else -> null
        }
    }
}
