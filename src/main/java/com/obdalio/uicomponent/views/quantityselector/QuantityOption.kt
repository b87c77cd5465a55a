/*
 * Allowed quantity range and step per unit type; the default allows 1 to 99 pieces in steps of 1.
 */
package com.obdalio.uicomponent.views.quantityselector

data class QuantityOption(
    val type: QuantityType = QuantityType.PIECES,
    val stepSize: Int = 1,
    val minimumValue: Int = 1,
    val maximumValue: Int = 99,
) {
    companion object {
        val DEFAULT: QuantityOption = QuantityOption()
    }
}
