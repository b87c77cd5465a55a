/*
 * Forwards to the wrapped collector only values that are EventBusResult instances, silently
 * dropping every other value.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.FlowCollector

internal class BusResultFilter(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EventBusResult) {
            collector.emit(value)
        }
    }
}
