/*
 * Wraps a source flow so that each collector receives only its EventBusResult values, filtered by
 * BusResultFilter at collection time.
 */
package com.obdalio.myjumbo.new_screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BusResultFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(BusResultFilter(collector))
    }
}
