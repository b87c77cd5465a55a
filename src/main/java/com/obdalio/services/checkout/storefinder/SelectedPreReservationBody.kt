/*
 * Request body pairing a reservation id with a store id.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedPreReservationBody(
  val reservationId: String,
  val storeId: String
)
