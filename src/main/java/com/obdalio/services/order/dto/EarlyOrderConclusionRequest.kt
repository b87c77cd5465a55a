package com.obdalio.services.order.dto

import com.squareup.moshi.Json

/**
 * Moshi maps isOpted to and from the JSON key "opted".
 */
data class EarlyOrderConclusionRequest(
    /*
        When true = user wants it
        When false = user doesn't want it
     */
    @Json(name = "opted") val isOpted: Boolean
)
