/*
 * Represents an amount with its unit, and formats it for display according to that unit.
 */
package com.obdalio.services.product.models

import com.obdalio.base.utils.gramToString

data class Quantity(val type: QuantityType, val value: Int) {
    /**
     * Unknown unit strings fall back to PIECES through QuantityType.fromString.
     */
    constructor(unit: String, value: Int) : this(QuantityType.fromString(unit), value)

    companion object {
        val DEFAULT = Quantity(QuantityType.PIECES, 0)
    }
}

val Quantity.valueString: String
    get() = when (type) {
        QuantityType.GRAMS -> gramToString(value)
        else -> value.toString()
    }
