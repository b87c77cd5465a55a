/*
 * Defines string keys for event-bus scopes and their scope IDs: one pair for the amend-order
 * warning and one for time-slot reservation.
 */
package com.obdalio.feature.checkout

object EventBusKeys {

    const val AMEND_ORDER_WARNING_EVENT_BUS_SCOPE = "amend_order_unavailable_event_bus_scope"
    const val AMEND_ORDER_WARNING_EVENT_BUS_SCOPE_ID =
        "amend_order_unavailable_event_bus_scope_id"

    const val TIME_SLOT_RESERVATION_BUS_SCOPE = "time_slot_reservation_bus_scope"
    const val TIME_SLOT_RESERVATION_BUS_SCOPE_ID = "time_slot_reservation_bus_scope_id"

}
