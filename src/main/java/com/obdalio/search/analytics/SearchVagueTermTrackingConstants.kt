/*
 * Holds a screen subtype string that is private to this file.
 */
package com.obdalio.search.analytics

private const val SCREEN_SUBTYPE = "store list"
