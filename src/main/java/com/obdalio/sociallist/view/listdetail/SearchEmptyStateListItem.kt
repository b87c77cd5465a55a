/*
 * A search result row shown when nothing matches, carrying the query text it was built for.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.sociallist.R

data class SearchEmptyStateListItem(
    val query: String,
) : ListItemViewModel {

    override val layoutId: Int = R.layout.listitem_search_empty

    /**
     * Contents compare by data-class equality on query, but item identity is by reference, so an
     * equal new instance still counts as a different item.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem == this
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
}
