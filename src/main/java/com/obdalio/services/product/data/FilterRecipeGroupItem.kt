/*
 * A recipe filter item that turns itself into an ActiveFilter carrying the other applied filter
 * ids and a total.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterRecipeGroupItem(
    override val title: String,
    override val id: String,
    override val count: Int?,
    override val isCategory: Boolean
) : GenericFilterItem {
    /**
     * Calls the GenericFilterItem default implementation, since this class has no dimensionName of
     * its own.
     */
    override val dimensionName: String
        get() = super.dimensionName

    fun toActiveFilter(
        appliedFilters: List<ActiveFilter>,
        total: Int
    ): ActiveFilter {
        // ids of all other applied filters, this item's own id left out
        val idList = appliedFilters.joinToString(" ") { filter ->
            if (filter.id == id) "" else (filter.id ?: "")
        }
        // A matching id still leaves its separators, so ids a, X and b with own id X give "a  b";
        // null ids also become empty strings.
        return ActiveFilter(title, idList, total, dimensionName, id)
    }
}
