/*
 * Holds the search event category string for list analytics.
 */
package com.obdalio.services.lists.analytics

internal object EventCategory {
    internal const val SEARCH = "search"
}
