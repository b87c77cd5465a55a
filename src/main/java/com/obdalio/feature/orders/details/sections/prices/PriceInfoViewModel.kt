/*
 * Wraps one PriceInfoItem as a list row, takes its margins from the item, and matches rows by
 * title.
 */
package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.R

class PriceInfoViewModel(
    val priceInfoItem: PriceInfoItem,
) : ListItemViewModel {
    /**
     * Margins are read once, at construction, from the item's top and bottom Margin ids.
     */
    val marginTop: Int = priceInfoItem.top.id
    val marginBottom: Int = priceInfoItem.bottom.id

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is PriceInfoViewModel && priceInfoItem.title == newItem.priceInfoItem.title
    }

    /**
     * Reference identity means any newly built instance counts as changed, so every rebuild
     * redraws these rows.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return this === newItem
    }

    override val layoutId: Int
        get() = R.layout.item_prices_info
}
