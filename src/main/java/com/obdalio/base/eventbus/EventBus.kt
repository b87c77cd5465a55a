/*
 * Passes event objects of any type through one hot shared flow: send emits from the bus's own
 * scope, subscribers filter by type, and close ends that scope.
 */
package com.obdalio.base.eventbus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

class EventBus(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main) {
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope and every later send.
     */
    private val scope = CoroutineScope(coroutineDispatcher + SupervisorJob())
    /**
     * With no replay or buffer, emit waits for each current collector, and events sent while no
     * one collects are lost.
     */
    private val _bus = MutableSharedFlow<Any>()
    val bus: SharedFlow<Any> = _bus.asSharedFlow()

    fun send(event: Any) {
        // Launching lets send return without suspending; once close has run, these launches never
        // execute.
        scope.launch {
            _bus.emit(event)
        }
    }

    inline fun <reified T> createSubscription(): Flow<T> {
        return bus.filterIsInstance<T>()
    }

    fun close() {
        scope.cancel()
    }

}
