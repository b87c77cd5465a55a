/*
 * Holds string keys naming the event-bus scope and scope id for unavailable-product warnings.
 */
package com.obdalio.order

object EventBusKeys {
    const val UNAVAILABLE_PRODUCTS_WARNING_EVENT_BUS_SCOPE =
        "unavailable_products_warning_event_bus_scope"

    const val UNAVAILABLE_PRODUCTS_WARNING_EVENT_BUS_SCOPE_ID =
        "unavailable_products_warning_event_bus_scope_id"
}
