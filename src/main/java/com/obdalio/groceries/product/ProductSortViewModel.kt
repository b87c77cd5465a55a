package com.obdalio.groceries.product

import com.obdalio.uicomponent.sort.SortOption
import com.obdalio.uicomponent.sort.SortViewModel

/**
 * Sort sheet of a category's product list; the options and the active sort are fixed at
 * construction, a choice is tracked and applied to the list.
 */
class ProductSortViewModel(
    private val options: List<SortOption>,
    private val activeSortOption: String?,
    private val fragment: ProductListFragment
) : SortViewModel {
    override val sortOptions: List<SortOption> get() = options

    override val activeOption: String? get() = activeSortOption

    override fun onSortClicked(sort: String) {
        fragment.trackingHelper.trackSortSelected(sort)
        fragment.viewModel.changeSortOrder(sort)
    }
}
