/*
 * Top-level response wrapping the list of pre-reserved time slots.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreReservedTimeSlotResult(
  val slots: List<PreReservedTimeSlotItemResult>
)
