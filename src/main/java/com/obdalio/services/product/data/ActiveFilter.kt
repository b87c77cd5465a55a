/*
 * An active search filter, a SearchFilter in the ACTIVE group, that Moshi reads and writes as
 * JSON.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveFilter(
    val title: String,
    val ifRemovedFilters: String? = null,
    val count: Int?,
    val dimensionName: String,
    val id: String? = null,
    val thematicAisle: Boolean = false
) : SearchFilter(FilterGroupType.ACTIVE)
