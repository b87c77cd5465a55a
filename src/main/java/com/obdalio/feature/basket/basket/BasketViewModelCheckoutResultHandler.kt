/*
 * Reacts to checkout results from the event bus: on Failure it switches the basket repository out
 * of normal mode, then reloads the basket items; any other result is ignored.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.FlowCollector

internal class BasketViewModelCheckoutResultHandler(private val viewModel: BasketViewModel) : FlowCollector<EventBusResult> {
    override suspend fun emit(value: EventBusResult) {
        if (value == EventBusResult.Failure) {
            viewModel.basketRepository.switchOnNormalMode(false)
            viewModel.loadBasketItems()
        }
    }
}
