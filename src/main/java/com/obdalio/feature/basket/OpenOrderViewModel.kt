/*
 * A list row for the open orders that carries a callback for the amend action. Any two instances
 * count as the same item, and the row rebinds only when the order lists differ.
 */
package com.obdalio.feature.basket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.ecommerce.Order

class OpenOrderViewModel(
    val orders: List<Order>,
    val onAmendClicked: () -> Unit
) : ListItemViewModel {

    override val layoutId: Int
        get() = R.layout.listitem_open_order

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is OpenOrderViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean =
        newItem is OpenOrderViewModel && newItem.orders == orders

}
