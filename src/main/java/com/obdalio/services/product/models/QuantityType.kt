/*
 * Lists the quantity units and converts them to and from their lowercase string names.
 */
package com.obdalio.services.product.models

enum class QuantityType {
    PIECES, GRAMS;

    override fun toString(): String = when (this) {
        PIECES -> "pieces"
        GRAMS -> "grams"
    }

    companion object {
        /**
         * Unrecognised strings map to PIECES rather than failing.
         */
        fun fromString(type: String): QuantityType = when (type) {
            "pieces" -> PIECES
            "grams" -> GRAMS
            else -> PIECES
        }
    }
}
