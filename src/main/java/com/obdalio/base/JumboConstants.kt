/*
 * Shared defaults: two fraction digits, the EUR currency code and unit labels.
 */
package com.obdalio.base

object JumboConstants {
    const val DEFAULT_FRACTION_DIGITS = 2
    const val PRICE_CURRENCY = "EUR"
    const val UNIT_GRAMS = "grams"
    const val UNIT_GRAMS_SHORT = "g"
    const val UNIT_PIECES = "pieces"
}
