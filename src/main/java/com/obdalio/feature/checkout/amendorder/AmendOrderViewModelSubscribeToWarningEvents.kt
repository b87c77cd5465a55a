/*
 * Waits for warning results on the event bus and, when Continue arrives, moves on to confirmation
 * with the given order if it still has orderable products.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.feature.checkout.amendorder.warning.WarningViewModel
import com.obdalio.services.order.dto.Order as OrderDetails
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun AmendOrderViewModel.subscribeToWarningEventsCoroutine(orderDetailsToSend: OrderDetails) {
    // Each call opens its own subscription, and collect keeps suspending until that channel closes
    // or the coroutine is cancelled.
    warningEventBus.bus.openSubscription().consumeAsFlow().filterIsInstance<WarningViewModel.WarningResult>()
        .collect { result ->
            if (result == WarningViewModel.WarningResult.Continue) {
                // A null product list, or one with no orderable products, ignores the Continue
                // result.
                orderDetailsToSend.orderProducts?.let { orderProducts ->
                    if (orderHasOrderableProducts(orderProducts)) {
                        continueToConfirmation(orderDetailsToSend)
                    }
                }
            }
        }
}
