/*
 * Holds one product search request, parcelable so it can be passed between Android components:
 * query, sort order, filters, list id, SKUs and display flags. Through SearchConfig it lets
 * callers build a changed copy, derive a key from the active filters and test whether the request
 * selects anything.
 */
package com.obdalio.services.product.filters

import android.os.Parcelable
import com.obdalio.services.product.SearchConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSearchOption(
        override var searchQuery: String? = null,
        override var sortOrder: String? = null,
        override var filters: List<FilterItem> = listOf(),
        var listId: String? = null,
        override val extraTrackingInfo: ExtraSearchTrackingInfo = ExtraSearchTrackingInfo(false),
        val skuList: List<String> = listOf(),
        val enablePAT: Boolean = true,
        val productRootGroup: String? = null,
        val productSubGroup: String? = null,
        @Deprecated("use paging source enableAds")
        val shouldHideAds: Boolean = false,
        val orderId: String? = null,
        val allowEmpty: Boolean = false,
        val fromAisle: Boolean = false,
        val searchType: String? = null
) : Parcelable, SearchConfig {
    /**
     * A null argument keeps the current value, so this method cannot clear a field; fields not
     * listed here, such as listId, are carried over unchanged by copy.
     */
    override fun copyConfig(searchQuery: String?, sortOrder: String?, filters: List<FilterItem>?, trackingInfo: ExtraSearchTrackingInfo?)
            : ProductSearchOption = copy(
            searchQuery = searchQuery ?: this.searchQuery,
            sortOrder = sortOrder ?: this.sortOrder,
            filters = filters ?: this.filters,
            extraTrackingInfo = trackingInfo ?: this.extraTrackingInfo
    )

    override val filterId: String get() {
        // Filter ids are joined with single spaces, in list order: ids "a" and "b" give "a b", and
        // no filters give an empty string.
        return filters.joinToString(" ") { it.id }
    }

    override fun isEmpty() : Boolean {
        // Only query, filters, list id and SKUs count, so an option with just a sortOrder or flags
        // set is still empty.
        return searchQuery.isNullOrEmpty() && filters.isEmpty() && listId.isNullOrEmpty() && skuList.isEmpty()
    }

    companion object {
        const val NOT_INCLUDED = -1
    }
}
