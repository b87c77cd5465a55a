/*
 * String keys that name the scope and scope id of the order-details event bus.
 */
package com.obdalio.feature.orders

object EventBusKeys {
    const val ORDER_DETAILS_EVENT_BUS_SCOPE = "order_event_bus_scope"
    const val ORDER_DETAILS_EVENT_BUS_SCOPE_ID = "order_event_bus_scope_id"
}
