/*
 * Wraps a single TimeSlot that is read from JSON key data.
 */
package com.obdalio.services.checkout.dto

import com.obdalio.services.checkout.storefinder.TimeSlot
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationData(
    val data: TimeSlot
)
