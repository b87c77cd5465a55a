/*
 * Wraps a flow so that collecting it sends only EventBusResult values through
 * ChangeQuantityResponseCollector to the downstream collector.
 */
package com.obdalio.sociallist.view.listdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeQuantityResponseFlow(
    private val flow: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(ChangeQuantityResponseCollector(collector))
    }
}
