/*
 * One order-prices list row using item_order_prices; its entries sit in dataAdapter, which is a
 * new SimpleListItemAdapter by default.
 */
package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

class OrderPricesViewModel(val dataAdapter: SimpleListItemAdapter<ListItemViewModel> = SimpleListItemAdapter()) : ListItemViewModel {
    override val layoutId: Int
        get() = R.layout.item_order_prices

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is OrderPricesViewModel

    /**
     * Contents always compare equal, so this comparison never reports a change.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = true
}
