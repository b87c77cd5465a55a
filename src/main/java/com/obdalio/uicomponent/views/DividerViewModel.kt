/*
 * List item for a divider whose top and bottom margins are dimension resource ids taken from
 * Margin.
 */
package com.obdalio.uicomponent.views

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.R

class DividerViewModel(top: Margin = Margin.NONE, bottom: Margin = Margin.NONE) : ListItemViewModel {

    val marginTop: Int = top.id
    val marginBottom: Int = bottom.id

    override val layoutId: Int = R.layout.view_divider

    /**
     * Any two dividers count as the same item, and margin changes are caught by isSameContentsAs
     * instead.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is DividerViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is DividerViewModel &&
            newItem.marginTop == marginTop &&
            newItem.marginBottom == marginBottom
    }

}
