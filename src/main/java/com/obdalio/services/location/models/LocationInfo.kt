/*
 * JSON model for one result with optional geometry and an address string.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfo(
    val geometry: Geometry? = null,
    @Json(name = "formatted_address")
    val formattedAddressString: String?
) {
    /**
     * Splits on commas without trimming: "A, B" yields "A" and " B", and a null address yields an
     * empty list.
     */
    fun formattedAddressLines(): List<String> = formattedAddressString?.split(",") ?: listOf()
}
