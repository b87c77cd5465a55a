/*
 * Waits on the unavailable-products bus for a warning result and, on Continue, emits navigation to
 * amend order confirmation with both order snapshots passed in by the caller. Events of other
 * types are filtered out.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.amendorder.warning.WarningViewModel
import com.obdalio.services.order.dto.Order as OrderDetails
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance

private suspend fun CheckoutViewModel.collectUnavailableProductsWarningEvents(
    orderAfterEdit: OrderDetails,
    orderBeforeEdit: OrderDetails
) {
    unavailableProductsEventBus.bus
        .openSubscription()
        .consumeAsFlow()
        .filterIsInstance<WarningViewModel.WarningResult>()
        .collect {
            // Any result other than Continue is ignored, leaving event untouched.
            when (it) {
                WarningViewModel.WarningResult.Continue -> {
                    event.value =
                        CheckoutViewModel.CheckoutEvent.NavigateToAmendOrderConfirmation(
                            orderAfterEdit,
                            orderBeforeEdit
                        )
                }
            }
        }
}
