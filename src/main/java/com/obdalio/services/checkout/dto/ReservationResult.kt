/*
 * Groups an optional time-slot reservation, pickup point and delivery address, and JSON key
 * timeSlot fills reservation.
 */
package com.obdalio.services.checkout.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationResult(
    @Json(name = "timeSlot")
    val reservation: ReservationData?,

    val pickupPoint: PickupPointData?,

    val deliveryAddress: DeliveryAddressData? = null
)
