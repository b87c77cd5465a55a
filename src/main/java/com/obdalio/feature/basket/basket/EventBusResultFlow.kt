/*
 * Exposes an untyped event bus flow as Flow<EventBusResult>: each collect subscribes to the source
 * again and filters through EventBusResultFilterCollector.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventBusResultFlow(private val sourceFlow: Flow<Any?>) : Flow<EventBusResult> {
    override suspend fun collect(collector: FlowCollector<EventBusResult>) {
        sourceFlow.collect(EventBusResultFilterCollector(collector))
    }
}
