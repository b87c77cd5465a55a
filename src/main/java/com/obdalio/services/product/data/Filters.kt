/*
 * Holds search filters and an active count, defaulting to an empty list and UNKNOWN_COUNT.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filters(val data: List<SearchFilter> = emptyList(), val activeFilterCount: Int = UNKNOWN_COUNT) {
    companion object {
        const val UNKNOWN_COUNT = -1
    }
}
