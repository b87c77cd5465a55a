/*
 * Holds two internal text constants that share the same value.
 */
package com.obdalio.search

internal object Labels {
    internal const val ALTERNATIVES_CLOSE: String = "klaar"
    internal const val ALTERNATIVES_DONE: String = "klaar"
}
