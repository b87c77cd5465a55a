/*
 * Moshi model pairing a delivery time-slot id with its home store id and address; all three are
 * required.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDeliveryTimeSlot(
    val timeSlotId: String,
    val homeStoreId: String,
    val homeDeliveryAddress: Address
)
