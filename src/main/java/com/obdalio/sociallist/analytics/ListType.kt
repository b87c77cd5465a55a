/*
 * Holds the analytics list type label for the user's own lists, the same string that SOCIAL_LIST
 * maps to.
 */
package com.obdalio.sociallist.analytics

object ListType {
    const val MY_LISTS = "my lists"
}
