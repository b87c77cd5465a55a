package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "x" or "y" key leaves that coordinate at 0.0.
 */
@JsonClass(generateAdapter = true)
data class InStoreBasketLocation(
    @Json(name = "x") val xCoordinate: Double = 0.0,
    @Json(name = "y") val yCoordinate: Double = 0.0
)

/**
 * Location of a category the store route does not place: the origin of the floor plan.
 */
val defaultLocation = InStoreBasketLocation()
