/*
 * Wraps an upstream flow so that collectors receive only its event bus results.
 */
package com.obdalio.sociallist.view.listdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class EventBusResultFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every collect call starts a fresh collection of upstream through a new filter.
        upstream.collect(EventBusResultFilter(collector))
    }
}
