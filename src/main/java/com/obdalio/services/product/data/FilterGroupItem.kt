/*
 * A single filter entry read by Moshi; its id is stored under the JSON key "filters", and count
 * may be null.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterGroupItem(
    override val title: String,
    @Json(name = "filters")
    override val id: String,
    override val count: Int?,
    override val isCategory: Boolean,
    override val dimensionName: String
) : GenericFilterItem
