/*
 * Receives values from a flow and turns FinishFlow into a CancelFlow event on the checkout view
 * model. Every other value is ignored.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel
import kotlinx.coroutines.flow.FlowCollector

class TimeSlotEventCollector(private val viewModel: CheckoutViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == SlotSelectionViewModel.SlotSelectionEvent.FinishFlow) {
            viewModel.event.value = CheckoutViewModel.CheckoutEvent.CancelFlow
        }
    }
}
