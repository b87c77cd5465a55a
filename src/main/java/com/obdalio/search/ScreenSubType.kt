/*
 * Holds two screen sub-type strings, SEARCH and AMEND_ORDER, as compile-time constants.
 */
package com.obdalio.search

/** @suppress */
object ScreenSubType {
    const val SEARCH = "search"
    const val AMEND_ORDER = "amend order"
}
