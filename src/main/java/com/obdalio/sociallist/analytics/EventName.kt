/*
 * Defines snake_case event names for query, make-private and make-public events.
 */
package com.obdalio.sociallist.analytics

object EventName {
    const val QUERY = "query"
    const val MAKE_PRIVATE = "make_private"
    const val MAKE_PUBLIC = "make_public"
}
