/*
 * Turns search filters into the filter panel's view states, and finds an item's title and category
 * by id. Active filters form a leading selection section: a header, one active item each, then a
 * clear-all entry. Each convertible filter with items becomes a group header and its items, with
 * any overflow folded into a collapsed more entry.
 */
package com.obdalio.services.product.extensions

import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.ConvertableToFilterViewState
import com.obdalio.services.product.data.SearchFilter
import com.obdalio.uicomponent.filter.FilterClearAllViewState
import com.obdalio.uicomponent.filter.FilterGroupViewState
import com.obdalio.uicomponent.filter.FilterItemViewState
import com.obdalio.uicomponent.filter.FilterMoreViewState
import com.obdalio.uicomponent.filter.FilterViewState
import com.obdalio.uicomponent.filter.FilterViewStateHolder

/**
 * The pair holds the filters first and the selected count second; a filter that is neither
 * ActiveFilter nor ConvertableToFilterViewState yields no state.
 */
fun Pair<List<SearchFilter>, Int>.toViewStateHolder(): FilterViewStateHolder {
    val filters = this.first
    val selectedCount = this.second

    val selectedFilterViewStates = filters.filterIsInstance<ActiveFilter>().map {
        // A null count shows as an empty string.
        FilterItemViewState(
            title = it.title,
            dimension = it.dimensionName,
            count = it.count?.toString().orEmpty(),
            active = true,
            filter = it.ifRemovedFilters.orEmpty(),
            isThematicAisle = it.thematicAisle,
        )
    }

    // Filters without items are skipped, so no group header ever stands empty.
    val filterViewStates = filters.filterIsInstance<ConvertableToFilterViewState>()
        .filter { it.items.isNotEmpty() }
        .flatMap {
            val items = it.items.map { item ->
                FilterItemViewState(
                    title = item.title,
                    dimension = item.dimensionName,
                    count = item.count?.toString().orEmpty(),
                    active = false,
                    filter = item.id,
                )
            }

            // The dimension is the first item's dimension, or the group title when that is null.
            val group = FilterGroupViewState(
                title = it.title,
                dimension = items.firstOrNull()?.dimension ?: it.title
            )

            // For example, visibleAmount 3 with 5 items gives the header, the first 3 items and a
            // more entry holding the other 2; with 3 or fewer items, all of them are shown.
            if (items.size > it.visibleAmount) {
                listOf(group) + items.subList(0, it.visibleAmount) +
                        FilterMoreViewState(
                            title = it.title,
                            expanded = false,
                            underlyingItems = items.subList(it.visibleAmount, items.size)
                        )
            } else {
                listOf(group) + items
            }
        }

    val states = if (selectedFilterViewStates.isNotEmpty()) {
        buildList {
            add(FilterGroupViewState("Mijn selectie", dimension = ""))
            addAll(selectedFilterViewStates)
            add(FilterClearAllViewState)
            addAll(filterViewStates)
        }
    } else {
        filterViewStates
    }

    // A negative selected count means it is unknown, so count the active items instead
    val activeCount = selectedCount.takeIf { it >= 0 }
        ?: states.count { it is FilterItemViewState && it.active }

    return FilterViewStateHolder(states, activeCount)
}

/**
 * The view states of toViewStateHolder with the selected count left unknown, so it is counted
 * from the active items.
 */
fun List<SearchFilter>.toViewStates(): List<FilterViewState> = (this to -1).toViewStateHolder().states

/**
 * Convertible filters are scanned in order, and the first matching item gives its title and its
 * filter's title; a null list or no match gives two nulls.
 */
fun List<SearchFilter>?.findFilterTitleAndCategory(filterId: String): Pair<String?, String?> {
    this?.filterIsInstance<ConvertableToFilterViewState>()?.forEach {
        it.items.forEach { filterItem ->
            if (filterItem.id == filterId) {
                return filterItem.title to it.title
            }
        }
    }

    return null to null
}
