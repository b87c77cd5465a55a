/*
 * Owns the adapter for a horizontal strip of filter rows. Each reset() replaces every row with one
 * built from a Filter's title and filters value. Selecting a row forwards that value to the
 * updateFilter given at construction.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

class HorizontalFiltersViewModel<T>(
    private val updateFilter: (T) -> Unit
) : ListItemViewModel {

    override val layoutId = R.layout.item_horizontal_filters

    val adapter = SimpleListItemAdapter<HorizontalFilterItemViewModel<T>>()

    fun reset(filters: List<Filter<T>>) {
        adapter.reset(filters.map { filter ->
            HorizontalFilterItemViewModel(filter.title, filter.filters) {
                // Every row shares this view model's single updateFilter callback.
                updateFilter(it)
            }
        })
    }

    /**
     * Both checks use reference identity, so any other instance counts as changed.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }
}
