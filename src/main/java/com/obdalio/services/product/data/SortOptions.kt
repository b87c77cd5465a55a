/*
 * Holds the sort options read from JSON; the list defaults to empty.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOptions(
    val data: List<SortOption> = emptyList()
)
