/*
 * Two-letter country code constants. DUTCH holds "NL".
 */
package com.obdalio.base

object Countries {
    const val BELGIUM = "BE"
    const val DUTCH = "NL"
    const val GERMANY = "DE"
}
