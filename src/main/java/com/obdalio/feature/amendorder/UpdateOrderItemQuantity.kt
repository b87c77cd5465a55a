/*
 * Saves an updated order product through the amend-order repository, and flags a removal first
 * when the new amount is zero.
 */
package com.obdalio.feature.amendorder

import com.obdalio.storage.order.models.LocalOrderItem

suspend fun AmendOrderViewModel.updateOrderItemQuantity(
    newAmount: Int,
    item: AmendOrderItemViewModel,
    product: LocalOrderItem.Product,
) {
    if (newAmount == 0) {
        event.value = AmendOrderViewModel.Event.ItemRemoved
        itemDeletedWithSwipe = item
    }
    // The save runs for every amount, zero included.
    amendOrderRepository.updateLocalOrderItem(product)
}
