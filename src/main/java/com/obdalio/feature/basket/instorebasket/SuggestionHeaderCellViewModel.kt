/*
 * Header cell for the suggestions section that toggles its collapsible state on click. Every
 * header counts as the same item with the same contents.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.R
import com.obdalio.uicomponent.views.CollapsibleViewModel

class SuggestionHeaderCellViewModel : ListItemViewModel {
    override val layoutId get() = R.layout.listitem_grocery_list_suggestion_header

    val collapsibleViewModel = CollapsibleViewModel(false)

    fun onClick() {
        collapsibleViewModel.toggle()
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is SuggestionHeaderCellViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is SuggestionHeaderCellViewModel
    }

    /**
     * Throws if collapsed holds null, so a value must always be set.
     */
    fun isCollapsed(): Boolean = collapsibleViewModel.collapsed.value!!
}
