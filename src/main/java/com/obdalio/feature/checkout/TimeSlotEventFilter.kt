/*
 * Sits between an upstream flow and a downstream collector, forwarding matching values unchanged
 * and in arrival order. Null and values of any other type are dropped silently.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel
import kotlinx.coroutines.flow.FlowCollector

// Passes on only slot selection events.
class TimeSlotEventFilter(private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SlotSelectionViewModel.SlotSelectionEvent) {
            collector.emit(value)
        }
    }
}
