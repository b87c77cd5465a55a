package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import java.util.Date

/**
 * Holds the planned and live ETA of a shipment.
 */
data class ShippingStatusResult(
    val plannedETA: Date,
    val liveETA: Date?,
    val liveETAUpdated: Date?,
)
