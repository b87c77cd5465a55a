package com.obdalio.myjumbo.cells

import com.obdalio.base.core.ListItemViewModel

/**
 *  The contract class of all MyJumbo's cells
 *
 *  @param order the order with which cells are displayed.
 */
interface MyJumboCellViewModel : ListItemViewModel, Comparable<MyJumboCellViewModel> {

    /**
     *  The order of displaying instances of the same class.
     *  For example; Onboarding Links, Inbox, etc.
     */
    val order: Int

    /**
     * Ascending by order alone; two cells with the same order compare as 0.
     */
    override fun compareTo(other: MyJumboCellViewModel): Int {
        return this.order.compareTo(other.order)
    }
}
