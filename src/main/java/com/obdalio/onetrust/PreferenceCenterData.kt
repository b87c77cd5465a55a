package com.obdalio.onetrust

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads JSON key "Groups"; a missing or null key gives null groups.
 */
@JsonClass(generateAdapter = true)
internal data class PreferenceCenterData(@Json(name = "Groups") val groups: List<Group>?)
