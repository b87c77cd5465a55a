/*
 * Wraps another collector and forwards only false values to it.
 */
package com.obdalio.services.basket

import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class SyncBasketTaskFilterCollector(
        private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // True values are dropped here and never reach the wrapped collector.
        if (!value)
            collector.emit(value)
    }
}
