/*
 * Holds a JSON results list and reduces its first entry to Coordinates.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfoResult(
    val results: List<LocationInfo>? = null
) {
    fun getCoordinates(): Coordinates {
        val first = results?.firstOrNull()
        val location = first?.geometry?.location
        // A missing lat or lng becomes 0.0, so lat 10 with a null lng gives (10.0, 0.0); no
        // location gives EMPTY.
        return if (location != null) Coordinates(location.lat ?: 0.0, location.lng ?: 0.0) else Coordinates.EMPTY
    }
}
