/*
 * JSON model wrapping an optional location, which is null when absent.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Geometry(
    val location: Location? = null
)
