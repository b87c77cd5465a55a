/*
 * Row model for safety text with an optional alcohol and tobacco disclaimer. The owner assigns
 * onReadMoreTobaccoAndAlcoholDisclaimer, and onReadMore runs it.
 */
package com.obdalio.productdetail.collapsible

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.productdetail.R

class SafetyCollapsibleListItemVM(
    override val title: String,
    val description: String,
    val alcoholAndTobaccoDisclaimer: String?,
    isCollapsed: Boolean = true
) : CollapsibleListItemViewModel(R.layout.view_collapsible_safety, isCollapsed) {

    /**
     * Defaults to a no-op, so onReadMore does nothing until a handler is set.
     */
    var onReadMoreTobaccoAndAlcoholDisclaimer: () -> Unit = {}

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is SafetyCollapsibleListItemVM

    /**
     * The handler is not compared, so swapping it alone does not mark the row changed. A null
     * disclaimer equals only another null.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) =
        newItem is SafetyCollapsibleListItemVM
                && title == newItem.title
                && description == newItem.description
                && alcoholAndTobaccoDisclaimer == newItem.alcoholAndTobaccoDisclaimer

    fun onReadMore() {
        onReadMoreTobaccoAndAlcoholDisclaimer()
    }
}
