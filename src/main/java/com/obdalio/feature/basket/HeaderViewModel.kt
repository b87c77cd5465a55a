/*
 * A list row with an optional category title. Rows match when their titles are equal, including
 * when both are null, and matching rows always count as unchanged.
 */
package com.obdalio.feature.basket

import com.obdalio.base.core.ListItemViewModel

class HeaderViewModel(
    val title: String?
) : ListItemViewModel {

    override val layoutId: Int = R.layout.listitem_basket_category_header

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is HeaderViewModel && title == newItem.title

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = true
}
