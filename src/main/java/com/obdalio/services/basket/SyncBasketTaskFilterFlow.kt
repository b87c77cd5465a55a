package com.obdalio.services.basket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow passes on only false values of the source.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
private class SyncBasketTaskFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    /**
     * Every collect subscribes to the source again through a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SyncBasketTaskFilterCollector(collector))
    }
}
