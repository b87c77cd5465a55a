/*
 * Defines the analytics event category constant used for search events.
 */
package com.obdalio.sociallist.analytics

object EventCategory {
    const val SEARCH = "search"
}
