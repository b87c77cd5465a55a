package com.eldevex.jumboclient.application

/**
 * This class clumps together [String] keys to be used with legacy event bus implementations.
 */
object LegacyEventBusKeys {
    /**
     * Lookups match these exact strings, so renaming a value breaks existing subscribers.
     */
    const val ORDER_DETAILS_EVENT_BUS_SCOPE = "order_details_event_bus_scope"
    const val ORDER_DETAILS_EVENT_BUS_SCOPE_ID = "order_details_event_bus_scope_id"
}
