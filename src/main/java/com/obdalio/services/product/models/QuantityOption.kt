/*
 * Describes a quantity's unit, step and bounds; the defaults allow 1 to 99 pieces in steps of 1.
 */
package com.obdalio.services.product.models

data class QuantityOption(
    val type: QuantityType = QuantityType.PIECES,
    val stepSize: Int = 1,
    val minimumValue: Int = 1,
    val maximumValue: Int = 99
) {
    companion object {
        val DEFAULT = QuantityOption()
    }
}
