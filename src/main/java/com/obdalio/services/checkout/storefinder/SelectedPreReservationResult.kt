package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonClass

/**
 * Answer to selecting a pre-reservation: the id of the reservation that was made.
 */
@JsonClass(generateAdapter = true)
data class SelectedPreReservationResult(
    val id: String
)
