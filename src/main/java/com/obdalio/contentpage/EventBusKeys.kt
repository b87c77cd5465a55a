/*
 * String keys that name the event bus scope for recipe favorites.
 */
package com.obdalio.contentpage

object EventBusKeys {

    const val RECIPE_FAVORITE_EVENT_BUS_SCOPE = "recipe_favorite_event_bus_scope"
    const val RECIPE_FAVORITE_EVENT_BUS_SCOPE_ID = "recipe_favorite_event_bus_scope_id"
}
