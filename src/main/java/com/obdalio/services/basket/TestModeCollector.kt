/*
 * Reacts to each emitted test mode by starting the syncer's full sync task or only its step
 * collection; None and any other mode do nothing.
 */
package com.obdalio.services.basket

import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class TestModeCollector(
        private val impl: BasketSyncerImpl
) : FlowCollector<BasketSyncerTestable.TestMode> {

    override suspend fun emit(value: BasketSyncerTestable.TestMode) {

        if (value == BasketSyncerTestable.TestMode.WithSync) {
            impl.startSyncTask()
        } else if (value == BasketSyncerTestable.TestMode.WithoutSync) {
            impl.startStepCollection()
        } else if (value is BasketSyncerTestable.TestMode.FakeRetriever) {
            // FakeRetriever sets retriever mode or marks a retrieve as processing, and in both
            // cases this happens before step collection starts.
            if (value.withRetrieverMode)
                impl.mode.value = BasketSyncer.Mode.RetrieverMode
            else
                impl.isRetrieveRequestProcessing.value = true

            impl.startStepCollection()
        }
    }
}
