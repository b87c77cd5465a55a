/*
 * Cold flow that, on each collect, passes the source through SuccessFilterCollector, so downstream
 * receives only OrderResponse.Success values.
 */
package com.obdalio.services.order.amendorder.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SuccessFilterCollector(collector))
    }
}
