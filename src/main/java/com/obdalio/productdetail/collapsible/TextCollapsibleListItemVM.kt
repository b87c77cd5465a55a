/*
 * Row model for plain title and description text.
 */
package com.obdalio.productdetail.collapsible

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.productdetail.R

class TextCollapsibleListItemVM(
    override val title: String,
    val description: String,
    isCollapsed: Boolean = true
) : CollapsibleListItemViewModel(R.layout.view_collapsible_text, isCollapsed) {

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is TextCollapsibleListItemVM

    /**
     * Every text row counts as the same item. It is redrawn only when the title or description
     * differs.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is TextCollapsibleListItemVM && title == newItem.title && description == newItem.description
}
