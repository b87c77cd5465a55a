/*
 * Suspends while collecting the checkout event bus, filtered to EventBusResult values, and hands
 * each value to BasketViewModelCheckoutResultHandler.
 */
package com.obdalio.feature.basket.basket

internal class BasketViewModelCheckResultSubscriber(private val viewModel: BasketViewModel) {
    suspend fun subscribe() {
        EventBusResultFlow(viewModel.checkoutResultSubscriptionManager.eventBus.bus).collect(BasketViewModelCheckoutResultHandler(viewModel))
    }
}
