/*
 * Bundles a list of filter view states with an active-filter count.
 */
package com.obdalio.uicomponent.filter

data class FilterViewStateHolder(val states: List<FilterViewState>, val activeFilters: Int)
