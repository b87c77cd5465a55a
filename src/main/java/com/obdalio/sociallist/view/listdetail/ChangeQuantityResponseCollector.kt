/*
 * Passes on to the wrapped collector only the values that are EventBusResult instances, and drops
 * every other value.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.eventbus.EventBusResult

import kotlinx.coroutines.flow.FlowCollector

class ChangeQuantityResponseCollector<T> (
    private val collector: FlowCollector<Any>
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        if (value is EventBusResult) {
            collector.emit(value)
        }
    }
}
