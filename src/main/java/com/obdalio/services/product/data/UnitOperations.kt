/*
 * Maps a product unit code to the string resource that formats a comparative price, with the piece
 * format as the fallback.
 */
package com.obdalio.services.product.data

import androidx.annotation.StringDef
import androidx.annotation.StringRes
import com.obdalio.libraries.l10n.R

object UnitOperations {

    const val PIECE = "piece"
    const val PIECES = "pieces"
    const val KG = "kg"
    const val LITER = "l"

    @StringDef(KG, LITER, PIECE, PIECES)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    @StringRes
    fun getStringResource(@Type type: String?): Int {

        return when (type) {
            LITER -> R.string.products_label_comparativePrice_l_format
            KG -> R.string.products_label_comparativePrice_kg_format
            // Null and unknown codes also get the piece format, so a resource is always returned.
            PIECE, PIECES -> R.string.products_label_comparativePrice_piece_format
            else -> R.string.products_label_comparativePrice_piece_format
        }
    }
}
