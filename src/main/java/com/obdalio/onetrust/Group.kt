package com.obdalio.onetrust

import com.squareup.moshi.Json

/**
 * Top-level private, so it is visible only in this file. A missing "SubGroups" key gives null.
 */
private data class Group(@Json(name = "SubGroups") val subGroups: List<SubGroup>?)
