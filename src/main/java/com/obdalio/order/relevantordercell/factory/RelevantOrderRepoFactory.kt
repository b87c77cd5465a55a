/*
 * Chooses the repository for the order in hand from the app mode in ShoppingModeState: Basket mode
 * yields the plain order repository, and any AmendOrder mode yields the amend-order repository.
 */
package com.obdalio.order.relevantordercell.factory

import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.relevantorder.RelevantOrderRepository
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState

public class RelevantOrderRepoFactory(
    private val orderRepository: OrderRepository,
    private val amendOrderRepository: AmendOrderRepository,
    private val shoppingModeState: ShoppingModeState
) {

    public fun getRelevantOrderRepository(): RelevantOrderRepository {
        val appMode = shoppingModeState.currentAppMode.value

        // This when is an expression with no else, so it compiles only while its two branches
        // cover every AppMode.
        return when (appMode) {
            AppMode.Basket -> orderRepository
            is AppMode.AmendOrder -> amendOrderRepository
        }
    }
}
