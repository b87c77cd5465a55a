/*
 * Holds string keys that name an event bus scope and its id.
 */
package com.obdalio.myjumbo

object EventBusKeys {
    const val JUMBO_EXTRAS_PAS_EVENT_BUS_SCOPE = "jumbo_extras_pas_event_bus_scope"
    const val JUMBO_EXTRAS_PAS_EVENT_BUS_SCOPE_ID = "jumbo_extras_pas_event_bus_scope_id"
}
