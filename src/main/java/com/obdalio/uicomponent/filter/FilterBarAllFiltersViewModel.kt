/*
 * A bar item that shows the number of active filters as its label.
 */
package com.obdalio.uicomponent.filter

import com.obdalio.uicomponent.R

class FilterBarAllFiltersViewModel(
    val activeFilters: Int,
    val onClick: () -> Unit
) : FilterBarItemViewModel {
    val labelText = activeFilters.toString()
    override val layoutId = R.layout.item_filter_bar_all
}
