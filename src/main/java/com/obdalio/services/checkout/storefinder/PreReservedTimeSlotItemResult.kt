/*
 * Moshi model of a pre-reserved slot with ids, an optional store name, start, end and validity
 * dates, and a fulfilment type; only storeName may be null.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PreReservedTimeSlotItemResult(
    val reservationID: String,
    val storeID: String,
    val deliveryID: String,
    val storeName: String?,
    val startDateTime: Date,
    val endDateTime: Date,
    val validToDate: Date,
    val fulfilmentType: PreReserviceTimeSlotFulfilmentType
)
