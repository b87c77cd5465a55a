/*
 * Forwards only OrderResponse.Success values to the downstream collector and drops everything
 * else, including null.
 */
package com.obdalio.services.order.amendorder.repository

import kotlinx.coroutines.flow.FlowCollector

internal class SuccessFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is OrderResponse.Success) collector.emit(value)
    }
}
