/*
 * A singleton empty-product row whose two comparison methods return false, so it reports no match
 * against any item, itself included.
 */
package com.obdalio.product.extensions

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.R

object EmptyItem : ListItemViewModel {
    override val layoutId: Int
        get() = R.layout.listitem_empty_product

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return false
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return false
    }
}
