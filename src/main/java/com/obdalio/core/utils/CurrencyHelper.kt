/*
 * Formats BigDecimal prices for a Currency using the currency format for
 * FormatUtil.getDutchLocale(), and caches results in two levels: first by currency code, then by
 * amount. It also builds SpannableStrings that shrink the gap at the decimal separator and raise
 * the fraction digits. getNormalPriceSuperScriptSpannable finds the separator and the last digit
 * with getDecimalsIndexes, then passes those positions to getPriceSuperScriptSpannable, which
 * applies a RelativeSizeSpan and a CustomSuperscriptSpan.
 */
package com.obdalio.core.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import androidx.collection.LruCache
import com.obdalio.base.utils.FormatUtil
import com.obdalio.base.utils.trimNonBreakingSpace
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

@Suppress("MagicNumber")
object CurrencyHelper : KoinComponent {
    /**
     * Outer cache keyed by currency code, resolved through Koin with DEFAULT_CURRENCY_CACHE_SIZE
     * as its parameter; each value is a per-currency cache of formatted amounts.
     */
    private val currencyCache: LruCache<String, LruCache<BigDecimal, String>> by inject {
        parametersOf(DEFAULT_CURRENCY_CACHE_SIZE)
    }
    /**
     * When currency.symbol equals this sign, format replaces it in the output with the currency
     * code.
     */
    const val CURRENCY_SYMBOL_BROKEN = "¤"
    private const val ZERO_PRICE = "0 00"
    private const val SUPERSCRIPT_FACTOR = 0.6f
    private const val SUPERSCRIPT_SPACE_SIZE_FACTOR = 0.5f
    private const val DEFAULT_CURRENCY_FORMAT_CACHE_SIZE = 32
    private const val DEFAULT_CURRENCY_CACHE_SIZE = 2

    /**
     * A null price gives null, and a null currency gives price.toString() without caching.
     * BigDecimal keys also compare scale, so 1.0 and 1.00 are cached separately.
     */
    fun format(currency: Currency?, price: BigDecimal?): String? {
        if (price == null) {
            return null
        }

        if (currency == null) {
            return price.toString()
        }

        var formatCache: LruCache<BigDecimal, String>? = currencyCache[currency.currencyCode]
        if (formatCache == null) {
            formatCache = LruCache(DEFAULT_CURRENCY_FORMAT_CACHE_SIZE)
            currencyCache.put(currency.currencyCode, formatCache)
        }
        var formattedPrice: String? = formatCache[price]

        if (formattedPrice == null) {
            val currencyInstance = getCurrencyInstance(currency)
            formattedPrice = currencyInstance.format(price)
            if (CURRENCY_SYMBOL_BROKEN == currency.symbol) {
                formattedPrice = formattedPrice.replace(CURRENCY_SYMBOL_BROKEN, currency.currencyCode)
            }

            formatCache.put(price, formattedPrice)
        }
        return formattedPrice
    }

    /**
     * Removes both the locale symbol and the currency code, since either may appear in the
     * formatted text, then trims non-breaking spaces.
     */
    fun formatWithoutCurrencySymbol(currency: Currency?, price: BigDecimal): String? {
        val formattedPrice = format(currency, price)
        return if (formattedPrice != null && currency != null) {
            formattedPrice.replace(currency.getSymbol(FormatUtil.getDutchLocale()), "")
                .replace(currency.currencyCode, "")
                .trimNonBreakingSpace()
        } else {
            formattedPrice
        }
    }

    private fun getDecimalSeparator(currency: Currency?): Char {
        val currencyInstance = getCurrencyInstance(currency)
        return currencyInstance.decimalFormatSymbols.decimalSeparator
    }

    private fun getCurrencyInstance(currency: Currency?) =
        (NumberFormat.getCurrencyInstance(FormatUtil.getDutchLocale()) as DecimalFormat).apply {
            this.currency = currency
        }

    fun getNormalPriceSuperScriptSpannable(
        formattedPrice: String?,
        fractionPart: String?,
        currency: Currency?
    ): SpannableString {
        if (currency == null || fractionPart == null || formattedPrice == null) {
            return SpannableString(formattedPrice)
        }
        val decimalSeparator = getDecimalSeparator(currency)
        val decimalPosition = formattedPrice.indexOf(fractionPart)
        if (decimalPosition == -1) return SpannableString(formattedPrice)
        val substring = formattedPrice.substring(decimalPosition, decimalPosition + fractionPart.length)
        val decimalsIndexes = getDecimalsIndexes(substring, decimalSeparator) ?: return SpannableString(formattedPrice)

        return getPriceSuperScriptSpannable(
            fractionPart.replace(decimalSeparator, '\u00a0'),
            decimalsIndexes[0] - 1,
            decimalsIndexes[0],
            decimalsIndexes[0],
            decimalsIndexes[1] + 1
        )
    }

    /**
     * In "0 00", the space at 1..2 is shrunk and "00" at 2..4 is raised.
     */
    fun getZeroPriceSuperScriptSpannable(): SpannableString =
        getPriceSuperScriptSpannable(ZERO_PRICE, 1, 2, 2, 4)

    private fun getPriceSuperScriptSpannable(
        text: String,
        startFirstSpace: Int,
        endFirstSpace: Int,
        startSuperScriptPosition: Int,
        endSuperScriptPosition: Int
    ): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            RelativeSizeSpan(
                SUPERSCRIPT_SPACE_SIZE_FACTOR
            ), startFirstSpace, endFirstSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            CustomSuperscriptSpan(SUPERSCRIPT_FACTOR), startSuperScriptPosition, endSuperScriptPosition,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Scans right to left: the last digit's index goes into slot 1, and the first separator to its
     * left sets slot 0 to the index after it. Returns null if no separator precedes that digit.
     */
    @Suppress("ReturnCount", "NestedBlockDepth")
    private fun getDecimalsIndexes(inputString: String, decimalSeparator: Char): IntArray? {
        val decimalWithIndex = IntArray(2)
        var isDigitFound = false
        for (i in inputString.length - 1 downTo 0) {
            val ch = inputString[i]
            if (ch.isDigit() && !isDigitFound) {
                decimalWithIndex[1] = i
                isDigitFound = true
            } else if (decimalSeparator == ch && isDigitFound) {
                decimalWithIndex[0] = i + 1
                return decimalWithIndex
            }
        }
        return null
    }

    /**
     * The same change is applied when measuring and when drawing, so the measured width matches
     * the painted scaled, raised text.
     */
    class CustomSuperscriptSpan(private val factor: Float) : MetricAffectingSpan() {

        override fun updateDrawState(tp: TextPaint) {
            applyChange(tp)
        }

        override fun updateMeasureState(tp: TextPaint) {
            applyChange(tp)
        }

        private fun applyChange(tp: TextPaint) {
            with(tp) {
                val metrics = fontMetricsInt
                // Metrics are read before textSize shrinks, so the shift uses the full-size font.
                // For example, top -30, bottom 8 and factor 0.6 give -22 × 0.4 = -8.8, truncated
                // to -8, which lifts the text.
                baselineShift += ((metrics.top + metrics.bottom) * (1 - factor)).toInt()
                textSize *= factor
            }
        }
    }
}
