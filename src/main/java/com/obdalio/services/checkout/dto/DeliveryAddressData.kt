/*
 * Wraps a single Address that is read from JSON key data.
 */
package com.obdalio.services.checkout.dto

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressData(
    val data: Address
)
