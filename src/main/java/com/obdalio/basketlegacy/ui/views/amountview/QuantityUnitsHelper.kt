/*
 * Turns a `QuantityUnit` into a display label. The unit string is lowercased and matched to
 * `PIECES` or `GRAMS`. Pieces show the raw amount, and grams are formatted through string
 * resources, switching to kilograms with a comma decimal from 1000 upward. Any other unit yields
 * null.
 */
package com.obdalio.basketlegacy.ui.views.amountview

import android.content.res.Resources

import com.obdalio.base.utils.FormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.services.product.data.QuantityUnit

import java.util.Locale

object QuantityUnitsHelper {

    /**
     * Return a String representation of a quantity unit.
     *
     * @return the display label for the given QuantityUnit, or null if its unit is not supported
     */
    @JvmStatic
    fun getDisplayLabelForQuantity(res: Resources, requestedUnit: QuantityUnit): String? {
        return when (getMatchingUnit(requestedUnit)) {
            QuantityUnit.PIECES -> requestedUnit.amount.toString()
            QuantityUnit.GRAMS -> getWeightFormattedAmount(res, requestedUnit)
            else -> null
        }
    }

    @JvmStatic
    private fun getWeightFormattedAmount(res: Resources, requestedUnit: QuantityUnit): String {
        return if (requestedUnit.amount < 1000) {
            res.getString(R.string.core_label_unitGram_format, requestedUnit.amount)
        } else {
            val kiloBuilder = StringBuilder()
            // For example, 1250 gives converted 1 and remainder 250, padded to "250" and trimmed
            // to "25", so the kilo text is "1,25". 2000 has remainder 0 and gives just "2".
            val converted: Int = requestedUnit.amount / 1000
            val remainder: Int = requestedUnit.amount % 1000
            kiloBuilder.append(converted)
            if (remainder != 0) {
                kiloBuilder.append(",")
                kiloBuilder.append(removeTrailingZeros(remainder))
            }
            res.getString(R.string.core_label_unitKilo_format, kiloBuilder.toString())
        }
    }

    private fun removeTrailingZeros(converted: Int): String {
        // Keep the leading zeros of the decimal part, e.g. 50 grams -> "050" -> "05"
        val value = String.format(FormatUtil.getDutchLocale(), "%03d", converted)
        // Only trailing zeros are stripped, so 5 stays "005" and gives "1,005" kg. The caller only
        // passes a non-zero remainder, so the result is never empty.
        return value.replace("0*\$" .toRegex(), "")
    }

    private fun getMatchingUnit(requestedUnit: QuantityUnit): QuantityUnit? {
        // `Locale.ROOT` keeps the lowercasing independent of the device locale. A match still
        // requires `PIECES.unit` and `GRAMS.unit` to be lowercase.
        val desiredUnit = requestedUnit.unit.lowercase(Locale.ROOT)
        return when (desiredUnit) {
            QuantityUnit.PIECES.unit -> QuantityUnit.PIECES
            QuantityUnit.GRAMS.unit -> QuantityUnit.GRAMS
            else -> null
        }
    }
}
