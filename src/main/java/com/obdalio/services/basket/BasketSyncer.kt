package com.obdalio.services.basket

import androidx.lifecycle.LiveData
import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.RemoteProductInfo
import com.obdalio.services.product.models.ShoppingListSyncer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface BasketSyncer : ShoppingListSyncer {

    /**
     * Backed by a StateFlow, so only the latest event is kept, and an event equal to the current
     * one is not emitted again. Two UpdateCountOnly in a row notify once.
     */
    sealed class Events {
        object None : Events()
        object UpdateCountOnly : Events()
        /**
         * Two of these with the same count are equal, so the second is not emitted.
         */
        data class UpdateCurrentContentWithCount(val count: Int) : Events()
        data class UpdateContent(val content: Basket, val remoteProductInfo: List<RemoteProductInfo>) : Events()
    }

    /**
     * Events emitted by the syncer.
     */
    val events: StateFlow<Events>

    /**
     * Concrete mode definitions.
     */
    sealed class Mode(val locked: Boolean) {

        /**
         * The basket worker is running its default mode.
         */
        class NormalMode(locked: Boolean) : Mode(locked)

        /**
         * The basket worker should request the basket from the server first,
         * thereafter it update the corresponding local state.
         */
        object RetrieverMode : Mode(false)
    }

    /**
     * Current mode of the syncer.
     */
    val mode: MutableStateFlow<Mode>

    /**
     * Starts the sync task, which synchronizes the local basket with the remote basket.
     *
     * @see replaceSync
     * @see mergeSync
     * @see performLocalUpdateSync
     * @see retrieveBasketDetails
     */
    fun startSyncTask()

    /**
     * Replace the basket with the local content.
     */
    fun replaceSync()

    /**
     * Merge the local content with the already existing basket.
     */
    fun mergeSync()

    /**
     * Send a forced update of the current local basket.
     * @param ignoreFirstOrphan whether the first orphaned state of the basket is ignored.
     */
    fun forceSync(verifyIfNeeded: Boolean, ignoreFirstOrphan: Boolean = false)

    /**
     * Perform a local bag update, without a remote basket update.
     */
    fun performLocalUpdateSync()

    /**
     * Retrieve the latest basket details from the server.
     */
    fun retrieveBasketDetails()

    /**
     * Deletes the basket.
     */
    fun delete()

    /**
     * Emits true while the basket is syncing.
     */
    fun isSyncing(): LiveData<Boolean>

    /**
     * Concrete step definitions.
     */
    sealed class SyncStep {
        // Each step is handed to BasketSyncerImpl.processStep by StepCollector.
        object NotStarted : SyncStep()
        object MergeLocalBasket : SyncStep()
        object ReplacementInBasket : SyncStep()
        // Data class, so steps with equal flags compare equal; the other steps are singletons.
        data class CheckOrphansAfterBasketUpdate(val ignoreFirstOrphan: Boolean) : SyncStep()
        object UpdateLocalBasketAfterRemoteUpdate : SyncStep()
        // The flag defaults to false, so the first orphaned state is not ignored unless asked.
        data class NotifyLocalBasketUpdate(val ignoreFirstOrphan: Boolean = false) : SyncStep()
        object RetrieveRemoteBasket : SyncStep()
        object UpdateLocalBasketAfterRemoteRetrieve : SyncStep()
        object CheckOrphansAfterBasketRetrieve : SyncStep()
        object DeleteBasket : SyncStep()
        object FinishAndNotifyExceptions : SyncStep()
    }
}
