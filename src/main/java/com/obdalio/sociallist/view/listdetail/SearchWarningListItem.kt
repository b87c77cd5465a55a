/*
 * A list row for search warnings that forwards the view-delisted click to a callback given by its
 * creator.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.sociallist.R

class SearchWarningListItem(
    private val onViewDelisted: () -> Unit,
) : ListItemViewModel {

    override val layoutId: Int = R.layout.listitem_search_warning

    /**
     * Any two instances count as the same item with the same contents, so a new callback alone
     * never marks the row as changed.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem is SearchWarningListItem
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem is SearchWarningListItem

    fun onViewDelistedClicked() {
        onViewDelisted()
    }
}
