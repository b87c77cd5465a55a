/*
 * Pairs an integer amount with its unit type; DEFAULT is zero pieces.
 */
package com.obdalio.uicomponent.views.quantityselector

data class Quantity(val type: QuantityType, val value: Int) {
    companion object {
        val DEFAULT: Quantity = Quantity(type = QuantityType.PIECES, value = 0)
    }
}
