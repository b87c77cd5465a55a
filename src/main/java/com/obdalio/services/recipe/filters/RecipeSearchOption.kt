/*
 * Holds a recipe search's query, sort order and filters as a Parcelable value. It implements
 * SearchConfig, so shared search code can read its filter ids, check whether it is empty and copy
 * it with changes.
 */
package com.obdalio.services.recipe.filters

import android.os.Parcelable
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import com.obdalio.services.product.filters.FilterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeSearchOption(
    override var searchQuery: String? = null,
    override var sortOrder: String? = null,
    override var filters: List<FilterItem> = listOf(),
    override val extraTrackingInfo: ExtraSearchTrackingInfo = ExtraSearchTrackingInfo(false)
) : Parcelable, SearchConfig {

    /**
     * A null or empty id leaves filters empty, and a null title becomes an empty string.
     */
    constructor(filterId: String?, filterTitle: String?) : this() {
        if (!filterId.isNullOrEmpty()) {
            this.filters = arrayListOf(FilterItem(filterId, filterTitle.orEmpty(), 0, false))
        }
    }

    /**
     * Filters with ids a and b give "a,b".
     */
    override val filterId: String
        get() = filters.joinToString(",") { it.id }

    /**
     * Sort order is ignored here, so an option that has only a sort order counts as empty.
     */
    override fun isEmpty() = searchQuery.isNullOrEmpty() && filters.isEmpty()

    override fun copyConfig(
        searchQuery: String?,
        sortOrder: String?,
        filters: List<FilterItem>?,
        trackingInfo: ExtraSearchTrackingInfo?
    ): RecipeSearchOption {
        // Null arguments keep the current values, so this method cannot clear a field to null.
        return copy(
            searchQuery = searchQuery ?: this.searchQuery,
            sortOrder = sortOrder ?: this.sortOrder,
            filters = filters ?: this.filters,
            extraTrackingInfo = trackingInfo ?: this.extraTrackingInfo
        )
    }
}
