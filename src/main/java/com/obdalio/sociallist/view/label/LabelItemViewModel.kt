package com.obdalio.sociallist.view.label

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.sociallist.R

data class LabelItemViewModel(
    val labelName: String,
    val showCloseIcon: Boolean = false
) : ListItemViewModel {
    override val layoutId: Int
        get() = R.layout.view_label_item

    /**
     * Checks whether LabelItemViewModel has the same contents as the LabelItemViewModel that is
     * entered in the parameter.
     * @param newItem new LabelItemViewModel
     * @return whether newItem is a LabelItemViewModel with the same label name
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Only labelName is compared, so a change to showCloseIcon alone does not count as a
        // content change.
        return newItem is LabelItemViewModel && labelName == newItem.labelName
    }

    /**
     * Checks whether the LabelItemViewModel is the same instance as newItem
     * @param newItem new LabelItemViewModel
     * @return whether newItem is this instance
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        // Compares identity, so an equal copy built later counts as a different item.
        return newItem === this
    }
}
