/*
 * Holds the string keys for the change-quantity event bus scope and its id.
 */
package com.obdalio.sociallist

object EventBusKeys {
    const val CHANGE_QUANTITY_EVENT_BUS_SCOPE = "change_quantity_event_bus_scope"
    const val CHANGE_QUANTITY_EVENT_BUS_SCOPE_ID = "change_quantity_event_bus_scope_id"
}
