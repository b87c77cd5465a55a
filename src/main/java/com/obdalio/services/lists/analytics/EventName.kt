/*
 * Holds snake_case event names for the list privacy and query events.
 */
package com.obdalio.services.lists.analytics

internal object EventName {
    internal const val MAKE_PRIVATE = "make_private"
    internal const val MAKE_PUBLIC = "make_public"
    internal const val QUERY = "query"
}
