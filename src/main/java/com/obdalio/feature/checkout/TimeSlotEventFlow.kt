/*
 * Wraps an upstream flow so each collector receives only its slot selection events, by routing
 * upstream collection through a TimeSlotEventFilter.
 */
package com.obdalio.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeSlotEventFlow(private val upstream: Flow<Any?>
    ) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
         upstream.collect(
            TimeSlotEventFilter(collector
            ))
    }
}
