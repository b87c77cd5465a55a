/*
 * Holds one constant screen-name label shared as a plain string.
 */
package com.obdalio.legacy.ui

object ScreenName {
    const val PRODUCTS_FROM_ORDER = "producten uit bestelling"
}
