/*
 * Wraps one filter value as a list row; select() passes that value to the callback given at
 * construction.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R

class HorizontalFilterItemViewModel<T>(
        val title: String,
        val filter: T,
        private val updateFilter: (T) -> Unit
) : ListItemViewModel {

    override val layoutId: Int
        get() = R.layout.item_horizontal_filter

    fun select() {
        updateFilter(filter)
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Contents match when the other row is any HorizontalFilterItemViewModel with an equal
        // filter; a row of another type never matches.
        return (newItem as? HorizontalFilterItemViewModel<*>)?.let { filter == it.filter }
                ?: false
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        // Only this same instance counts as the same item.
        return newItem === this
    }
}
