/*
 * Callback run with the latest orders: it updates the order count in the basket state manager
 * first, then calls updateMovMessageVisible.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.services.order.dto.Order

internal class BasketViewModelOrdersUpdater(private val viewModel: BasketViewModel) : suspend (List<Order>) -> Unit {
    override suspend fun invoke(orders: List<Order>) {
        viewModel.basketStateManager.updateNumberOfOrders(orders)
        viewModel.updateMovMessageVisible()
    }
}
