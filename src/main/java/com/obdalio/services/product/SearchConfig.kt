/*
 * Defines a parcelable search state: query, sort order and filters, plus a read-only id and
 * optional tracking info, with modified copies produced through copyConfig.
 */
package com.obdalio.services.product

import android.os.Parcelable
import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import com.obdalio.services.product.filters.FilterItem

interface SearchConfig : Parcelable {

    /**
     * Query, sort order and filters can be reassigned in place; filterId and extraTrackingInfo are
     * read-only.
     */
    var searchQuery: String?

    var sortOrder: String?

    var filters: List<FilterItem>

    val filterId: String

    val extraTrackingInfo: ExtraSearchTrackingInfo?

    fun copyConfig(
        searchQuery: String? = null,
        sortOrder: String? = null,
        filters: List<FilterItem>? = null,
        trackingInfo: ExtraSearchTrackingInfo? = null
    ): SearchConfig

    fun isEmpty(): Boolean
}
