/*
 * Wraps a single Store that is read from JSON key data.
 */
package com.obdalio.services.checkout.dto

import com.obdalio.services.store.Store
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupPointData(
    val data: Store
)
