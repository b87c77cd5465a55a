/*
 * Forwards each sync step emitted into it to the syncer's processStep, one step per emit.
 */
package com.obdalio.services.basket

import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class StepCollector(
        private val impl: BasketSyncerImpl
) : FlowCollector<BasketSyncer.SyncStep> {

    override suspend fun emit(value: BasketSyncer.SyncStep) {
        impl.processStep(value)
    }
}
