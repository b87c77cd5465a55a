/*
 * Adapter that lets a Flow<Any?> feed a typed FlowCollector<EventBusResult>; EventBusResultFlow
 * wraps each downstream collector with it.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.FlowCollector

// Forwards only EventBusResult values from the event bus.
internal class EventBusResultFilterCollector(private val collector: FlowCollector<EventBusResult>) : FlowCollector<Any?> {
    /**
     * Other values are dropped, and the wrapped emit is awaited, so its suspension and exceptions
     * reach the source flow.
     */
    override suspend fun emit(value: Any?) {
        if (value is EventBusResult) {
            this.collector.emit(value)
        }
    }
}
