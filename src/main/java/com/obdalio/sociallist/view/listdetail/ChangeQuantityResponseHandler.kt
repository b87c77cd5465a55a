package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.eventbus.EventBusResult

/**
 * Reports a successful quantity change as an event; other results are ignored.
 */
private suspend fun ListDetailViewModel.onQuantityChangeResponse(result: EventBusResult) = when (result) {
    is EventBusResult.Success -> {
        // Only Success sets an event; any other result leaves events.value unchanged.
        events.value = ListDetailViewModel.Event.QuantityChanged
    }
    else -> {
    }
}
