/*
 * JSON latitude and longitude; either is null when its key is absent.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val lat: Double?,
    val lng: Double?
)
