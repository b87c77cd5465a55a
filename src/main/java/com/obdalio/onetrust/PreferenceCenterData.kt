/*
 * Moshi model for the JSON "Groups" key; groups is null when the key is absent.
 */
package com.obdalio.onetrust

import com.squareup.moshi.Json

internal data class PreferenceCenterData(@Json(name = "Groups") val groups: List<Group>?)
