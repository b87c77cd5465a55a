/*
 * Maps unit strings to quantity types, each carrying the string resource for its inline label.
 */
package com.obdalio.uicomponent.views.quantityselector

import com.obdalio.libraries.l10n.R

enum class QuantityType(val type: String, val inlineLabel: Int) {
    GRAMS("grams", R.string.qs_unit_weight_inline),
    PIECES("pieces", R.string.qs_unit_pieces_inline);

    companion object {
        /**
         * Unknown strings fall back to PIECES.
         */
        @JvmStatic
        fun forType(type: String): QuantityType = when (type) {
                "grams" -> GRAMS
                "pieces" -> PIECES
                else -> PIECES
            }
    }
}
