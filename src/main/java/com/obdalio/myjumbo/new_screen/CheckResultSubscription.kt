/*
 * Collects the checkout result bus, filtered to EventBusResult values, and calls the model's
 * onResume for each Failure.
 */
package com.obdalio.myjumbo.new_screen

internal class CheckResultSubscription(
    private val model: NewMyJumboViewModel,
) {
    suspend operator fun invoke() {
        val source = BusResultFlow(model.checkoutResultSubscriptionManager.eventBus.bus)
        source.collect(CheckResultCollector(model))
    }
}
