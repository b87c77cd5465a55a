/*
 * Holds a single screen-type string, SEARCH, as a compile-time constant.
 */
package com.obdalio.search

/** @suppress */
object ScreenType {
    const val SEARCH = "my jumbo"
}
