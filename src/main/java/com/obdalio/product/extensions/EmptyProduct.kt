/*
 * Single list item showing the empty-product layout; both comparisons return false, even against
 * itself, so it never counts as unchanged.
 */
package com.obdalio.product.extensions

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.R

object EmptyProduct : ListItemViewModel {
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = false
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = false
    override val layoutId: Int
        get() = R.layout.listitem_empty_product
}
