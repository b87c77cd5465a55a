/*
 * Wraps a possibly null account Address under the JSON key data.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddress(
    val data: Address?
)
