/*
 * Lists payment methods whose text is returned by toString, and fromValue maps that text back to a
 * constant. The text matches each JSON name except for UNKNOWN.
 */
package com.obdalio.services.account.ecommerce

import com.squareup.moshi.Json
import java.io.Serializable

enum class PaymentMethod(private val text: String): Serializable {
    @Json(name = "PIN")
    PIN("PIN"),

    @Json(name = "INVOICE")
    INVOICE("INVOICE"),

    @Json(name = "DIRECTDEBIT")
    DIRECTDEBIT("DIRECTDEBIT"),

    @Json(name = "ONETIMEDIRECTDEBIT")
    ONETIMEDIRECTDEBIT("ONETIMEDIRECTDEBIT"),

    /**
     * Its JSON name is "UNKNOWN", but its text is "", so toString and fromValue both use the empty
     * string for it.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN("");


    override fun toString() = text
    companion object{
        /**
         * Matches exactly and is case-sensitive: fromValue("PIN") gives PIN, while
         * fromValue("pin") and fromValue("UNKNOWN") both give null.
         */
        fun fromValue(value: String): PaymentMethod? {
            return when (value){
                PIN.toString() -> PIN
                INVOICE.toString() -> INVOICE
                DIRECTDEBIT.toString() -> DIRECTDEBIT
                ONETIMEDIRECTDEBIT.toString() -> ONETIMEDIRECTDEBIT
                UNKNOWN.toString() -> UNKNOWN
                else -> null
            }
        }
    }

}
