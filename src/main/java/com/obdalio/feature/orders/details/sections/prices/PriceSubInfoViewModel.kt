package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R

class PriceSubInfoViewModel(
    val title: String,
    val value: String,
) : ListItemViewModel {
    override val layoutId: Int
        get() = R.layout.item_prices_sub_info

    // Only need to use the name, values aren't important for comparison
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is PriceSubInfoViewModel && title == newItem.title
    }

    /**
     * Contents compare title and value. With the title-only identity above, a same-titled row
     * with a new value is redrawn.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is PriceSubInfoViewModel && title == newItem.title && value == newItem.value
    }
}
