/*
 * Runs basket sync work one batch at a time against the remote basket service. Callers send
 * requests into a rendezvous channel, and a single loop in syncBasketTask receives them,
 * debouncing bursts of Update and Delete requests. Each batch becomes a first SyncStep written to
 * the syncStep StateFlow, which a StepCollector collects, while processStep sends each step to its
 * handler. Each handler calls the API or the local store and writes the next step, until
 * FinishAndNotifyExceptions emits a SyncResult and NotStarted clears isSyncing, which frees the
 * loop for the next batch. Requests that arrive mid-sync are drained as orphans and can send the
 * flow back to upload the local basket again.
 */
package com.obdalio.services.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkException
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.basket.BasketSyncer.Events
import com.obdalio.services.basket.BasketSyncer.SyncStep
import com.obdalio.services.basket.datasource.BasketDataSourceFactory
import com.obdalio.services.basket.dto.BasketProduct
import com.obdalio.services.basket.dto.BasketResult
import com.obdalio.services.basket.dto.BasketVagueTerm
import com.obdalio.services.basket.dto.mapToBasketRequest
import com.obdalio.services.basket.monitoring.DeleteBasketLog
import com.obdalio.services.basket.monitoring.RetrieveBasketLog
import com.obdalio.services.basket.monitoring.UpdateBasketLog
import com.obdalio.services.product.models.ShoppingListSyncer
import com.obdalio.services.product.models.ShoppingListSyncer.SyncResult
import com.obdalio.storage.basket.LocalBasketDataSource
import com.obdalio.storage.basket.LocalBasketItem

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/**
 * Acts as its own coroutine scope, so every launch below runs in coroutineContext. Call
 * startSyncTask before sending requests: the public request methods suspend in launched coroutines
 * until the loop or an orphan drain receives them.
 */
internal class BasketSyncerImpl(
    private val api: BasketService,
    private val basketDataSourceFactory: BasketDataSourceFactory,
    private val featureToggleRepository: FeatureToggleRepository,
    private val storeIdProvider: StoreIdProvider,
    private val localBasketDataSource: LocalBasketDataSource,
    private val sharedPreferences: JumboSharedPreferences,
    private val remoteLogger: RemoteLogger,
    private val basketSyncerTracker: BasketSyncerTracker,
    context: CoroutineContext = EmptyCoroutineContext,
) : BasketSyncerTestable {
    /**
     * With SupervisorJob, a failing launched child does not cancel its siblings or the scope. In
     * contrast, cancelInTestMode cancels the whole scope.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    private val syncStep = MutableStateFlow<SyncStep>(SyncStep.NotStarted)
    /**
     * Holds the latest basket returned by update, retrieve or merge/replace, and hands it from an
     * API step to the later local-store step.
     */
    private val tempBasketResult = MutableStateFlow<BasketResult?>(null)
    /**
     * Keeps the last NetworkException of the current batch so that FinishAndNotifyExceptions can
     * report it as a SyncResult.Failure.
     */
    private val tempException = MutableStateFlow<NetworkException?>(null)
    /**
     * Holds every request of the current batch in arrival order: the first one received, the
     * debounced ones and any drained orphans. getFirstStep decides from its last element.
     */
    private val syncRequestQueue = MutableStateFlow<List<Request>>(emptyList())
    /**
     * Set true when a batch starts and set false only when NotStarted is processed, so the loop
     * waits on it before taking the next request.
     */
    private val isSyncing = MutableStateFlow(false)

    /**
     * RetrieverMode makes the update and delete paths end with a full remote retrieve instead of
     * finishing.
     */
    override val mode = MutableStateFlow<BasketSyncer.Mode>(BasketSyncer.Mode.NormalMode(false))

    /**
     * Has no replay or buffer, so a result emitted while nobody is collecting is lost.
     */
    private val _syncResult = MutableSharedFlow<ShoppingListSyncer.SyncResult>()
    override val syncResult: SharedFlow<ShoppingListSyncer.SyncResult> = _syncResult.asSharedFlow()

    /**
     * Marks that a full retrieve is still owed in this batch. Once it is true,
     * retrieveBasketDetails stops sending further RetrieveDetails requests, and the update path
     * goes on to RetrieveRemoteBasket.
     */
    internal val isRetrieveRequestProcessing = MutableStateFlow(false)
    /**
     * Rendezvous channel: send suspends until a receive or a successful tryReceive takes the
     * element, so tryReceive only finds senders that are already waiting.
     */
    private val syncRequestChannel = Channel<Request>()

    /**
     * As a StateFlow, this drops an assignment equal to the current value, so repeating the same
     * event back to back is not re-delivered.
     */
    private val _events = MutableStateFlow<Events>(Events.None)
    override val events: StateFlow<Events> =
        _events.asStateFlow()

    override val testMode = MutableStateFlow<BasketSyncerTestable.TestMode>(BasketSyncerTestable.TestMode.None)

    /**
     * Called at the start of each loop pass, before the next receive, so that no result, exception
     * or retrieve flag leaks from one batch into the next.
     */
    private fun resetHelperStates() {
        tempBasketResult.value = null
        tempException.value = null
        isRetrieveRequestProcessing.value = false
        syncRequestQueue.value = emptyList()
    }

    override fun getCurrentSyncStep(): SyncStep =
        syncStep.value

    /**
     * Exposes the busy flag as LiveData for UI observers.
     */
    override fun isSyncing(): LiveData<Boolean> =
        isSyncing.asStateFlow().asLiveData()

    /**
     * Starts the single consumer loop. Calling this twice would start two loops that compete for
     * the same channel.
     */
    override fun startSyncTask() {
        launch {
            syncBasketTask()
        }
    }

    /**
     * Sets the flag before sending, so a RetrieveDetails that is drained as an orphan during an
     * update still leads to a retrieve through that flag.
     */
    override fun retrieveBasketDetails() {
        if (!isRetrieveRequestProcessing.value) {
            isRetrieveRequestProcessing.value = true
            launch {
                sendRequestToQueue(Request.RetrieveDetails)
            }
        }
    }

    override fun performLocalUpdateSync() {
        launch {
            sendRequestToQueue(Request.Update)
        }
    }

    /**
     * verifyIfNeeded lets getFirstStep skip the upload when nothing is pending. ignoreFirstOrphan
     * tolerates one extra queued updater after the upload.
     */
    override fun forceSync(verifyIfNeeded: Boolean, ignoreFirstOrphan: Boolean) {
        launch {
            sendRequestToQueue(Request.ForceUpdate(verifyIfNeeded, ignoreFirstOrphan))
        }
    }

    override fun mergeSync() {
        launch {
            sendRequestToQueue(Request.Merge)
        }
    }

    override fun replaceSync() {
        launch {
            sendRequestToQueue(Request.Replace)
        }
    }

    override fun delete() {
        launch {
            sendRequestToQueue(Request.Delete)
        }
    }

    override fun startTestModeCollection() {
        launch {
            testMode.collect(TestModeCollector(this@BasketSyncerImpl))
        }
    }

    override fun setSyncStep(syncStep: SyncStep) {
        this@BasketSyncerImpl.syncStep.value = syncStep
    }

    /**
     * Cancels the entire scope, including the loop and step collection, whenever a test mode other
     * than None is set.
     */
    override fun cancelInTestMode() {
        if (testMode.value != BasketSyncerTestable.TestMode.None) this@BasketSyncerImpl.cancel()
    }

    /**
     * Runs before every step change, so in test mode the first transition cancels the scope. The
     * step is still recorded, but processing stops there.
     */
    private fun setNextStep(nextState: SyncStep) {
        cancelInTestMode()
        this@BasketSyncerImpl.syncStep.value = nextState
    }

    internal fun startStepCollection() {
        launch {
            syncStep.collect(StepCollector(this@BasketSyncerImpl))
        }
    }

    /**
     * Maps each step to its handler. Each handler ends by writing the next step, so steps chain
     * through the syncStep flow rather than by direct calls.
     */
    internal suspend fun processStep(step: SyncStep) {
        when (step) {
            // Clearing isSyncing here is what releases syncBasketTask from its wait.
            SyncStep.NotStarted -> isSyncing.value = false
            is SyncStep.NotifyLocalBasketUpdate -> sendLocalBasket(
                LocalBasketUpdate.Force(
                    step.ignoreFirstOrphan
                )
            )
            is SyncStep.CheckOrphansAfterBasketUpdate -> checkOrphansAfterBasketUpdate(step.ignoreFirstOrphan)
            SyncStep.UpdateLocalBasketAfterRemoteUpdate -> updateLocalBasketAfterRemoteUpdate()
            SyncStep.RetrieveRemoteBasket -> retrieveRemoteBasket()
            SyncStep.CheckOrphansAfterBasketRetrieve -> checkOrphansAfterBasketRetrieve()
            SyncStep.UpdateLocalBasketAfterRemoteRetrieve -> updateLocalBasketAfterRemoteRetrieve()
            SyncStep.MergeLocalBasket -> sendLocalBasket(LocalBasketUpdate.Merge)
            SyncStep.ReplacementInBasket -> sendLocalBasket(LocalBasketUpdate.Replace)
            SyncStep.DeleteBasket -> deleteBasket()
            SyncStep.FinishAndNotifyExceptions -> finishAndNotifyExceptions()
        }
    }

    /**
     * Uploads every local item with the store id. Merge and Replace set withMerge and
     * forceRetrieve, while Force passes its ignoreFirstOrphan through to the orphan check.
     */
    private suspend fun sendLocalBasket(update: LocalBasketUpdate) {
        val activeItems = localBasketDataSource.getItems()
        val activeItemsMapped = activeItems.mapToBasketRequest()
        val response = api.updateBasket(activeItemsMapped, storeIdProvider.storeId, update.withMerge)
        val result = response.awaitBodyResult()
        val basketResult = if (result is CallResult.Success) result.value else null
        if (basketResult != null) {
            tempBasketResult.value = basketResult
            // For Merge and Replace, this forces the update path to continue with a full remote
            // retrieve.
            if (update.forceRetrieve) isRetrieveRequestProcessing.value = true
            setNextStep(SyncStep.CheckOrphansAfterBasketUpdate(update.ignoreFirstOrphan))
        }
        val exception = if (result is CallResult.Failure) result.exception else null
        if (exception is NetworkException) {
            _events.value = Events.UpdateCountOnly
            tempException.value = exception
            setNextStep(SyncStep.FinishAndNotifyExceptions)
        }
        // Logs the items that were sent together with whatever basket result this batch holds,
        // plus the update kind's class name.
        val monitoring: CallResultMonitoring = UpdateBasketLog(
            activeItemsMapped,
            tempBasketResult.value,
            update::class.java.simpleName
        )
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                throwable = result.exception,
                monitoring.attributes
            )
        }
    }

    /**
     * Drains requests that queued during the upload. Without ignoreFirstOrphan, any drained
     * updater triggers another upload. With it, a single updater is tolerated: for example, 1
     * drained Update leads to the local update, while 2 lead to another upload.
     */
    private fun checkOrphansAfterBasketUpdate(ignoreFirstOrphan: Boolean) {
        val orphans = getQueuedOrphans()
        val updaters = orphans.filter { it.type == RequestType.Updater }
        setNextStep(
            when {
                ignoreFirstOrphan && updaters.size > 1 -> SyncStep.NotifyLocalBasketUpdate()
                ignoreFirstOrphan -> SyncStep.UpdateLocalBasketAfterRemoteUpdate
                updaters.isEmpty() -> SyncStep.UpdateLocalBasketAfterRemoteUpdate
                else -> SyncStep.NotifyLocalBasketUpdate()
            }
        )
    }

    /**
     * Writes the server ids back to local items, stores the basket uuid and publishes the
     * item-quantity count. Then it finishes, or retrieves if a retrieve is owed or the mode is
     * RetrieverMode.
     */
    private suspend fun updateLocalBasketAfterRemoteUpdate() {
        val tempBasket = tempBasketResult.value
        if (tempBasket == null) {
            setNextStep(
                if (
                    !isRetrieveRequestProcessing.value &&
                    mode.value != BasketSyncer.Mode.RetrieverMode
                ) SyncStep.FinishAndNotifyExceptions
                else SyncStep.RetrieveRemoteBasket
            )
            return
        }
        // Sums getProductQuantity over all returned items. For example, quantities 2 and 3 give a
        // count of 5.
        val count = tempBasket.items.sumOf { it.getProductQuantity() }
        updateUnsyncedItemsInDB(tempBasket.items, tempBasket.vagueTerms)

        tempBasket.id?.let { sharedPreferences.basketUuid = it }
        _events.value = Events.UpdateCurrentContentWithCount(count)
        setNextStep(
            if (!isRetrieveRequestProcessing.value && mode.value != BasketSyncer.Mode.RetrieverMode) SyncStep.FinishAndNotifyExceptions
            else SyncStep.RetrieveRemoteBasket
        )
    }

    /**
     * Pairs each server uuid with its sku or term, using an empty string when that is null, and
     * passes both lists to the local store.
     */
    private suspend fun updateUnsyncedItemsInDB(
        items: List<BasketProduct>,
        vagueTerms: List<BasketVagueTerm>
    ) {
        val basketProductList =
            items.map { basketProduct ->
                LocalBasketItem.Product.BasicInfo(
                    uuid = basketProduct.id,
                    sku = basketProduct.sku ?: ""
                )
            }

        val basketVagueTermList =
            vagueTerms.map { basketVagueTerm ->
                LocalBasketItem.VagueTerm.BasicInfo(
                    uuid = basketVagueTerm.id,
                    title = basketVagueTerm.term ?: ""
                )
            }

        localBasketDataSource.updateSyncedItems(basketVagueTermList, basketProductList)
    }

    /**
     * Fetches the whole basket for the current store. On success the result goes to the orphan
     * check. A NetworkException ends the batch with only a count update.
     */
    private suspend fun retrieveRemoteBasket() {
        val response = api.getBasket(
            storeId = storeIdProvider.storeId
        )

        val result = response.awaitBodyResult()
        val basketResult = if (result is CallResult.Success) result.value else null
        if (basketResult != null) {
            tempBasketResult.value = basketResult
            // The next step is set before trackSync runs, so the step collector may already be
            // handling the orphan check while tracking happens.
            setNextStep(SyncStep.CheckOrphansAfterBasketRetrieve)
            basketSyncerTracker.trackSync(basketResult.products)
        }

        val exception = if (result is CallResult.Failure) result.exception else null
        if (exception is NetworkException) {
            tempException.value = exception
            _events.value = Events.UpdateCountOnly
            setNextStep(SyncStep.FinishAndNotifyExceptions)
        }

        val monitoring: CallResultMonitoring = RetrieveBasketLog(tempBasketResult.value)
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                throwable = result.exception,
                monitoring.attributes
            )
        }
    }

    /**
     * If updaters queued while fetching, local changes are uploaded first. Through the retrieve
     * flag, that upload path leads back to a new retrieve, and this repeats until a fetch
     * completes with no updater queued.
     */
    private fun checkOrphansAfterBasketRetrieve() {
        val orphans = getQueuedOrphans()
        if (orphans.any { it.type == RequestType.Updater }) setNextStep(SyncStep.NotifyLocalBasketUpdate())
        else setNextStep(SyncStep.UpdateLocalBasketAfterRemoteRetrieve)
    }

    private suspend fun updateLocalBasketAfterRemoteRetrieve() {
        val tempBasket = tempBasketResult.value
        if (tempBasket == null) setNextStep(SyncStep.FinishAndNotifyExceptions)
        else {
            // Replaces the local basket contents with the retrieved items before the full-content
            // event is published.
            localBasketDataSource.refresh(tempBasket.extractBasketItems())

            tempBasket.id?.let { sharedPreferences.basketUuid = it }
            _events.value = Events.UpdateContent(
                tempBasket.mapToBasket(),
                tempBasket.extractRemoteProductInfo()
            )
            setNextStep(SyncStep.FinishAndNotifyExceptions)
        }
    }

    /**
     * Publishes a count-only event before the call. On success it flushes all local items, then
     * retrieves again in RetrieverMode or finishes otherwise.
     */
    private suspend fun deleteBasket() {
        _events.value = Events.UpdateCountOnly
        // The isBasketGraphqlEnabled toggle chooses which data source implementation performs the
        // delete.
        val result = basketDataSourceFactory.create(featureToggleRepository.isBasketGraphqlEnabled)
            .deleteBasket(storeIdProvider.storeId)

        val deleted = if (result is CallResult.Success) result.value else null
        if (deleted != null) {
            localBasketDataSource.flushAll()
            setNextStep(
                if (mode.value == BasketSyncer.Mode.RetrieverMode) SyncStep.RetrieveRemoteBasket
                else SyncStep.FinishAndNotifyExceptions
            )
        }
        val exception = if (result is CallResult.Failure) result.exception else null
        if (exception is NetworkException) {
            tempException.value = exception
            setNextStep(SyncStep.FinishAndNotifyExceptions)
        }
        val monitoring: CallResultMonitoring = DeleteBasketLog()
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                throwable = result.exception,
                monitoring.attributes
            )
        }
    }

    private fun finishAndNotifyExceptions() {
        // The exception is read before the launch because the next loop pass may clear
        // tempException before the launched emit runs.
        val exception = tempException.value
        // Emitting in a separate coroutine keeps a slow subscriber from holding up the step chain
        // and the NotStarted transition below.
        launch {
            _syncResult.emit(
                if (exception == null) SyncResult.Success
                else {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable(
                            "NEW_BASKET",
                            exception
                        )
                    )
                    SyncResult.Failure(
                        exception
                    )
                }
            )
        }
        // Clears isSyncing through processStep, which lets syncBasketTask take the next request.
        setNextStep(SyncStep.NotStarted)
    }

    /**
     * Suspends until the consumer loop or an orphan drain receives the request.
     */
    private suspend fun sendRequestToQueue(request: Request) {
        syncRequestChannel.send(request)
    }

    /**
     * Starts step collection, then loops over batches. The loop ends only when the scope is
     * cancelled.
     */
    private suspend fun syncBasketTask() {
        startStepCollection()
        while (true) {
            resetHelperStates()
            val request = syncRequestChannel.receive()
            syncRequestQueue.value = listOf(request)
            isSyncing.value = true

            // Only Update and Delete start a debounce window. Other requests begin processing
            // right away.
            if (syncRequestQueue.value.last().isDebounce) {
                // Keep collecting requests while each new one arrives within the debounce window
                do {
                    // Each wait lasts at most BASKET_SYNC_DEBOUNCE_MS. For example, Update at 0 s,
                    // Update at 3 s and ForceUpdate at 4 s stop the wait at ForceUpdate, leaving a
                    // queue of three. A lone Update ends after 5 s of silence.
                    val response = withTimeoutOrNull(BASKET_SYNC_DEBOUNCE_MS) {
                        receiveLastRequest()
                    }
                } while (response != null && syncRequestQueue.value.last().isDebounce)
            }
            // Computing the first step may read the local store, and writing it starts the step
            // chain.
            setNextStep(getFirstStep())

            // Waits for NotStarted to be processed, so at most one batch runs at a time.
            isSyncing.filter { it == false }.take(1).collect {
                //Suspend until isSyncing is false
            }
        }
    }

    /**
     * Decides only by the last queued request. Earlier requests matter only through the checks
     * over the queue.
     */
    private suspend fun getFirstStep(): SyncStep {
        return when (val request = syncRequestQueue.value.last()) {
            Request.Update -> SyncStep.NotifyLocalBasketUpdate()
            is Request.ForceUpdate -> {
                // With the queue [Update, Update, ForceUpdate(true)], shouldForceUpdate finds a
                // debounced request and the upload goes ahead. Without it, the upload happens only
                // if a local item still needs sync.
                val shouldForce = if (request.verifyIfNeeded) shouldForceUpdate(syncRequestQueue.value)
                else true
                if (shouldForce) SyncStep.NotifyLocalBasketUpdate(request.ignoreFirstOrphan)
                else SyncStep.FinishAndNotifyExceptions
            }
            is Request.RetrieveDetails -> {
                //Check the queue of pending request making a Update and a Detail request
                //Must return the Update and leave the processing of the Details
                //The Details flag is set as true here
                isRetrieveRequestProcessing.value = true
                // For example, the queue [Update, RetrieveDetails] uploads first. Because the flag
                // is already true, the update path then goes on to the retrieve.
                if (shouldUpdateBeforeRetrieve(syncRequestQueue.value)) SyncStep.NotifyLocalBasketUpdate()
                else SyncStep.RetrieveRemoteBasket
            }
            is Request.Delete -> SyncStep.DeleteBasket
            is Request.Merge -> SyncStep.MergeLocalBasket
            is Request.Replace -> SyncStep.ReplacementInBasket
        }
    }

    /**
     * Appends one received request to the batch. Under withTimeoutOrNull it returns Unit on
     * success, which lets the debounce loop tell an arrival apart from a timeout.
     */
    internal suspend fun receiveLastRequest() {
        syncRequestQueue.value += listOf(syncRequestChannel.receive())
    }

    /**
     * Takes, without suspending, every request whose sender is already waiting, stopping at the
     * first failed tryReceive. The drained requests are added to the batch queue and are not sent
     * again.
     */
    private fun getQueuedOrphans(): MutableList<Request> {
        val requests = mutableListOf<Request>()
        do {
            val channelResult = syncRequestChannel.tryReceive()
            channelResult.getOrNull()?.let {
                requests.add(it)
            }
        } while (!channelResult.isFailure)
        syncRequestQueue.value += requests
        return requests
    }

    /**
     * An upload is needed first when the request just before the last one was debounced, or when
     * any local item still needs sync.
     */
    private suspend fun shouldUpdateBeforeRetrieve(requests: List<Request>): Boolean {
        if (requests.size > 1) {
            // The index lastIndex - 1 is the second-to-last request. For example, in [Delete,
            // RetrieveDetails] that is Delete, which is debounced, so the result is true.
            if (requests[requests.lastIndex - 1].isDebounce) return true
        }

        val activeItems = localBasketDataSource.getItems()
        activeItems.forEach { if (it.needsSync) return true }
        return false
    }

    // A ForceUpdate is needed when a debounced request is queued or a local item still needs sync
    private suspend fun shouldForceUpdate(requests: List<Request>): Boolean {
        if (requests.any { it.isDebounce }) return true

        val activeItems = localBasketDataSource.getItems()
        activeItems.forEach { if (it.needsSync) return true }
        return false
    }

    /**
     * Describes how an upload is sent and what follows it: withMerge goes to the API,
     * ignoreFirstOrphan goes to the orphan check, and forceRetrieve sets the retrieve flag.
     */
    sealed class LocalBasketUpdate(val withMerge: Boolean, val ignoreFirstOrphan: Boolean, val forceRetrieve: Boolean) {
        class Force(ignoreFirstOrphan: Boolean) : LocalBasketUpdate(false, ignoreFirstOrphan, false)
        object Merge : LocalBasketUpdate(true, true, true)
        object Replace : LocalBasketUpdate(false, true, true)
    }

    /**
     * Every kind is Updater except RetrieveDetails, so a drained Delete, Merge or Replace counts
     * as an updater in the orphan checks.
     */
    sealed class Request(val type: RequestType = RequestType.Updater, val isDebounce: Boolean = false) {
        object Update : Request(isDebounce = true)
        data class ForceUpdate(val verifyIfNeeded: Boolean = false, val ignoreFirstOrphan: Boolean = false) : Request()
        object RetrieveDetails : Request(RequestType.Retriever)
        object Merge : Request()
        object Replace : Request()
        object Delete : Request(isDebounce = true)
    }

    sealed class RequestType {
        object Updater : RequestType()
        object Retriever : RequestType()
    }

    companion object {
        /**
         * The debounce window for bursts of Update and Delete requests, in milliseconds.
         */
        const val BASKET_SYNC_DEBOUNCE_MS = 5000L
    }
}
