package com.obdalio.services.basket

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Test hooks on BasketSyncer. TestModeCollector maps WithSync to startSyncTask and the other test
 * modes to startStepCollection.
 */
interface BasketSyncerTestable : BasketSyncer {


    /**
     * Lets tests place the syncer at a chosen step directly.
     */
    fun setSyncStep(syncStep: BasketSyncer.SyncStep)

    /**
     * Tests read this back to check which step the syncer has reached.
     */
    fun getCurrentSyncStep(): BasketSyncer.SyncStep

    /**
     * Cancel this syncer. Testing only!
     */
    fun cancelInTestMode()

    /**
     * Concrete test mode definitions.
     */
    sealed class TestMode {

        /**
         * The basket worker is running in no test mode.
         */
        object None : TestMode()

        /**
         * The basket worker should use the original [startSyncTask] method to start working.
         */
        object WithSync : TestMode()

        /**
         * The basket worker should only collect the sync steps, without starting the sync task.
         */
        object WithoutSync : TestMode()

        /**
         * The basket worker should behave as a retriever task: it switches to the retriever mode if
         * [withRetrieverMode] is set. Otherwise it only marks a retrieve request as processing.
         */
        class FakeRetriever(val withRetrieverMode: Boolean) : TestMode()
    }

    /**
     * Current test mode of the syncer.
     */
    val testMode: MutableStateFlow<TestMode>

    /**
     * This method starts the collection of the [testMode].
     */
    fun startTestModeCollection()
}
