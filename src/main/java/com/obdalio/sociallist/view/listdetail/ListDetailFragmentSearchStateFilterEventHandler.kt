/*
 * Routes filter UI events for the list detail search state: shown, hidden and group-expanded
 * events go to the constructor lambdas, selections go to the fragment's applyFilter, and close,
 * clear and update events do nothing.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.uicomponent.filter.FilterEventHandler

@Suppress("EmptyFunctionBlock")
class ListDetailFragmentSearchStateFilterEventHandler(
    private val onFiltersShown: () -> Unit,
    private val onFiltersHidden: () -> Unit,
    private val onFilterGroupExpanded: (String) -> Unit,
    private val fragment: ListDetailFragment,
) : FilterEventHandler {
    override fun onFiltersShown() {
        onFiltersShown.invoke()
    }

    override fun onFiltersHidden() {
        onFiltersHidden.invoke()
    }

    override fun onFilterGroupExpanded(title: String) {
        onFilterGroupExpanded.invoke(title)
    }

    /**
     * isActive is not read, so each selection passes only its filter string to applyFilter.
     */
    override fun onFilterSelected(
        filter: String,
        isActive: Boolean?,
    ) {
        fragment.actions.applyFilter(filter)
    }

    override fun onCloseClicked() {
    }

    override fun onFiltersCleared() {
    }

    override fun onFiltersUpdated(
        selectedCount: Int,
        buttonText: String,
    ) {
    }
}
