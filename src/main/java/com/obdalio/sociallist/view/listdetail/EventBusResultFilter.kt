/*
 * Sits between an untyped upstream flow and a downstream collector, forwarding values unchanged.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only EventBusResult values.
 */
open class EventBusResultFilter(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is dropped with no error and nothing emitted.
        if (value is EventBusResult) {
            collector.emit(value)
        }
    }
}
