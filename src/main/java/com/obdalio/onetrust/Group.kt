package com.obdalio.onetrust

import com.squareup.moshi.Json

/**
 * Internal, so PreferenceCenterData can hold it. A missing "SubGroups" key gives null.
 */
internal data class Group(@Json(name = "SubGroups") val subGroups: List<SubGroup>?)

/**
 * A sub category of a preference center group; id is its OneTrust group id ("CustomGroupId").
 */
internal data class SubGroup(@Json(name = "CustomGroupId") val id: String)
