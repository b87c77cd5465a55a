/*
 * Debounces order amendment requests: each sendRequest sets state to Requested and emits its
 * action, and once the collector sees no new request for three seconds it runs only the latest
 * action under Processing, then returns to Idle unless another request arrived meanwhile.
 * startRequestsCollection must be called first, because the request flow has no replay and emits
 * with no collector are dropped.
 */
package com.obdalio.services.order.amendorder.syncer

import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.SimpleJob
import com.obdalio.services.order.amendorder.syncer.AmendOrderSyncer.State
import com.obdalio.services.product.models.ShoppingListSyncer
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class AmenOrderSyncerImpl(
    private val jobManager: JobManager,
    context: CoroutineContext = EmptyCoroutineContext,
) : AmendOrderSyncer {

    companion object {
        const val AMEND_ORDER_DEBOUNCE = 3000L
    }

    /**
     * SupervisorJob keeps one failed child launch from cancelling the scope or its other children.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    // region Internal State and Requests Collection Flow
    private val _state = MutableStateFlow<State>(State.Idle)
    override val state: StateFlow<State> = _state.asStateFlow()

    override val syncResult: SharedFlow<ShoppingListSyncer.SyncResult> = MutableSharedFlow()

    private val requestFlow = MutableSharedFlow<suspend () -> Unit>()
    private val debounceJob = SimpleJob {
        launch {
            requestFlow.debounce(AMEND_ORDER_DEBOUNCE).collect {
                _state.value = State.Processing
                it.invoke()
                resetIfPossible()
            }
        }
    }

    override fun startRequestsCollection() {
        jobManager.startNewJob(debounceJob)
    }

    private fun resetIfPossible() {
        // A request sent while the action ran leaves state Requested, so it is not shown as idle
        // before it runs.
        if (_state.value != State.Requested) {
            _state.value = State.Idle
        }
    }

    override fun cancelRequestCollection() {
        _state.value = State.Idle
        jobManager.cancelAll()
    }
    // endregion

    override fun sendRequest(requestAction: suspend () -> Unit) {
        _state.value = State.Requested
        launch {
            requestFlow.emit(requestAction)
        }
    }
}
