/*
 * Holds four non-null fields, which Moshi writes as a JSON object with the same key names.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlotBookingRequest(
    var id: String,
    var storeId: String,
    val orderPreview: Boolean,
    val fulfillmentType: String
)
