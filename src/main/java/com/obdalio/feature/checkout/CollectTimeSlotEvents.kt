/*
 * Streams every reservation bus event into a TimeSlotEventsCollector wrapping this view model.
 */
package com.obdalio.feature.checkout

import kotlinx.coroutines.flow.consumeAsFlow

private suspend fun CheckoutViewModel.collectTimeSlotEvents() {
    timeSlotReservationEventBus.bus
        .openSubscription()
        .consumeAsFlow()
        .collect(TimeSlotEventsCollector(this))
}
