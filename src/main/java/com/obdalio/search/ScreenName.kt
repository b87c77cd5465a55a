/*
 * Holds two screen-name strings, SEARCH and FILTER, as compile-time constants.
 */
package com.obdalio.search

/** @suppress */
object ScreenName {
    const val SEARCH = "zoeken"
    const val FILTER = "filteren"
}
