/*
 * Holds shared basket string constants such as the remove, swipe and unit names. All of them are
 * lowercase except AVAILABLE.
 */
package com.obdalio.services.basket

object Values {

    const val BASKET = "basket"
    const val REMOVE = "remove"
    const val SWIPE = "swipe"
    const val WEIGHT = "weight"
    const val UNIT = "unit"
    const val GRAMS = "grams"
    const val AVAILABLE = "AVAILABLE"
}
