/*
 * Adapts a fixed option list and active sort key to SortViewModel. A click hides the sort options,
 * records the change, then applies the new sort through the fragment's actions.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.uicomponent.sort.SortOption
import com.obdalio.uicomponent.sort.SortViewModel

class ListDetailSortViewModel(
    private val options: List<SortOption>,
    private val activeSortOption: String,
    private val fragment: ListDetailFragment
) : SortViewModel {
    override val sortOptions: List<SortOption> get() = options

    override val activeOption: String get() = activeSortOption

    override fun onSortClicked(sort: String) {
        fragment.actions.hideSortOptions()
        // The tracked title comes from the view model's current options, not the constructor list.
        // An unknown key or null options records an empty string.
        fragment.actions.trackSortChange(fragment.viewModel.sortOptions.value?.find { it.sort == sort }?.title.orEmpty())
        fragment.actions.changeSort(sort)
    }
}
