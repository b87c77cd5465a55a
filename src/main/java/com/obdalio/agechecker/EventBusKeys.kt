/*
 * String keys naming the age checker's event bus scope and its identifier.
 */
package com.obdalio.agechecker

object EventBusKeys {
	
	const val AGE_CHECKER_EVENT_BUS_SCOPE = "age_checker_event_bus_scope"
	const val AGE_CHECKER_EVENT_BUS_SCOPE_ID = "age_checker_event_bus_scope_id"
}
