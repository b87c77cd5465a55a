/*
 * Receiver of filter menu events; the adapter hands it only to More rows, which report
 * onFilterGroupExpanded with their title.
 */
package com.obdalio.uicomponent.filter

interface FilterEventHandler {
    fun onFilterSelected(filter: String, isActive: Boolean?)
    fun onFiltersUpdated(selectedCount: Int, buttonText: String)
    fun onFilterGroupExpanded(title: String)
    fun onFiltersCleared()
    fun onFiltersShown()
    fun onFiltersHidden()
    fun onCloseClicked()
}
