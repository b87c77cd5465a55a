/*
 * Supplies the sheet's options and the current key, and receives the chosen key.
 */
package com.obdalio.uicomponent.sort

interface SortViewModel {
    val activeOption: String?
    val sortOptions: List<SortOption>
    fun onSortClicked(sort: String)
}
