/*
 * View model for a row of suggested lists. At construction it builds one cell per ListMetadata and
 * loads them into its own adapter. Each cell reports its list's listID to onListClicked. The class
 * overrides no equals, so both diff checks compare references.
 */
package com.obdalio.uicomponent.lister.cartridges.lists

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

class SuggestedListsCartridgeViewModel(
    val lists: List<ListMetadata>,
    val onListClicked: (String) -> Unit
) : ListItemViewModel {

    override val layoutId = R.layout.cartridge_suggested_lists

    /**
     * The adapter lives with this view model, so a RecyclerView bound to it shows the cells built
     * in init.
     */
    val adapter = SimpleListItemAdapter<SuggestedListCellViewModel>()

    init {
        // Each lambda captures its own list, so a click reports that cell's listID.
        adapter.reset(lists.map {  list ->
            SuggestedListCellViewModel(list) { onListClicked(list.listID) }
        })
    }

    override fun isSameItemAs(newItem: ListItemViewModel) = this == newItem

    override fun isSameContentsAs(newItem: ListItemViewModel) = this == newItem
}
