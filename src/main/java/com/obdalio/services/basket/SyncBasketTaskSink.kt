package com.obdalio.services.basket

import kotlinx.coroutines.flow.FlowCollector

/**
 * This sink consumes all incoming values, which are ignored.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
private object SyncBasketTaskSink : FlowCollector<Boolean> {

    /**
     * Collecting into this sink only drives the upstream for its side effects.
     */
    override suspend fun emit(value: Boolean) {
    }
}
