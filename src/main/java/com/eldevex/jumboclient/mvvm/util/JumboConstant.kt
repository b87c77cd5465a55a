/*
 * Shared Dutch-locale number settings. MONEY_FORMAT prints up to two decimals using that locale's
 * symbols, and toJumboBigDecimal reads a Long as hundredths.
 */
package com.eldevex.jumboclient.mvvm.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object JumboConstant {

    const val DEFAULT_FRACTION_DIGITS: Int = 2
    val DEFAULT_LOCALE: Locale = Locale.forLanguageTag("nl")

    val MONEY_FORMAT: DecimalFormat = DecimalFormat("#0.##", DecimalFormatSymbols.getInstance(DEFAULT_LOCALE))

}

fun Long.toJumboBigDecimal(): BigDecimal {
    // For example, 1234L gives 12.34 with scale 2.
    return BigDecimal.valueOf(this, JumboConstant.DEFAULT_FRACTION_DIGITS)
}
