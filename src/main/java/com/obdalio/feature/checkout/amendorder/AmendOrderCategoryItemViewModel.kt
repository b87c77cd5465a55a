/*
 * Marks a category row in the amend order list. Rows match by their isNew flag, and matching rows
 * never report changed contents.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R

class AmendOrderCategoryItemViewModel(
    val isNew: Boolean
) : ListItemViewModel {

    override val layoutId: Int = R.layout.listitem_amend_order_category

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is AmendOrderCategoryItemViewModel && newItem.isNew == isNew

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = true
}
