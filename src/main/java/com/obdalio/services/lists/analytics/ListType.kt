/*
 * Holds the analytics list type label for the user's own lists.
 */
package com.obdalio.services.lists.analytics

internal object ListType {
    internal const val MY_LISTS = "my lists"
}
