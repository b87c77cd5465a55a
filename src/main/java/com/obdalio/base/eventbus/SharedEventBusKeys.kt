/*
 * Compile-time string keys grouped in pairs, one naming a bus scope and one naming its id, for
 * four distinct shared event bus uses.
 */
package com.obdalio.base.eventbus

object SharedEventBusKeys {

    /**
     * As const values, these are inlined into callers as literal strings.
     */
    const val ORDER_CONFIRMATION_EVENT_BUS_SCOPE = "order_confirmation_event_bus_scope"
    const val ORDER_CONFIRMATION_EVENT_BUS_SCOPE_ID = "order_confirmation_event_bus_scope_id"

    const val CHECKOUT_RESULT_BUS_SCOPE = "checkout_result_bus_scope"
    const val CHECKOUT_RESULT_BUS_SCOPE_ID = "checkout_result_bus_scope_id"

    const val EMPTY_ORDERS_RESERVATION_BUS_SCOPE = "empty_orders_reservation_bus_scope"
    const val EMPTY_ORDERS_RESERVATION_BUS_SCOPE_ID = "empty_orders_reservation_bus_scope_id"

    const val RETAIL_SET_PDP_REPLACE_EVENT_BUS_SCOPE = "retail_set_pdp_replace_event_bus_scope"
    const val RETAIL_SET_PDP_REPLACE_EVENT_BUS_SCOPE_ID = "retail_set_pdp_replace_bus_scope_id"

}
