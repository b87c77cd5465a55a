/*
 * Formats BigDecimal prices as Dutch-locale currency strings and builds spannables that shrink and
 * raise the decimal part. format memoises its results in a two-level LRU cache: the outer level is
 * keyed by currency code and the inner level by price. formatWithoutCurrencySymbol strips the
 * symbol from that output. The spannable builders find the decimal digits with getDecimalsIndexes,
 * then apply a half-size span to the separator gap and CustomSuperscriptSpan to the digits.
 */
package com.obdalio.base.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import androidx.collection.LruCache
import com.obdalio.base.extensions.trimNonBreakingSpace
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

object CurrencyHelper : KoinComponent {

    private const val ZERO_PRICE = "0 00"
    private const val SUPERSCRIPT_FACTOR = 0.6f
    private const val SUPERSCRIPT_SPACE_SIZE_FACTOR = 0.5f

    private const val DEFAULT_CURRENCY_CACHE_SIZE = 2
    private const val DEFAULT_CURRENCY_FORMAT_CACHE_SIZE = 32

    /**
     * The outer cache comes from Koin, with its capacity passed as a parameter; format creates
     * each inner per-currency cache the first time that currency is seen.
     */
    private val currencyCache: LruCache<String, LruCache<BigDecimal, String>> by inject {
        parametersOf(
            DEFAULT_CURRENCY_CACHE_SIZE
        )
    }

    const val CURRENCY_SYMBOL_BROKEN = "\u00A4"

    fun getDecimalFormat(): DecimalFormat {
        return NumberFormat.getCurrencyInstance(FormatUtil.getDutchLocale()) as DecimalFormat
    }

    /**
     * Cache keys are BigDecimal, whose equals compares scale, so 1.0 and 1.00 are cached and
     * formatted separately. A null currency bypasses the cache.
     */
    fun format(currency: Currency?, price: BigDecimal?): String? {
        if (price == null) {
            return null
        }
        if (currency == null) {
            return price.toString()
        }
        val specificCurrencyCache = currencyCache[currency.currencyCode]
            ?: LruCache<BigDecimal, String>(DEFAULT_CURRENCY_FORMAT_CACHE_SIZE).also {
                currencyCache.put(currency.currencyCode, it)
            }
        // On a miss the price is formatted with a new DecimalFormat. If the currency's symbol
        // equals CURRENCY_SYMBOL_BROKEN, that sign in the output is replaced by the currency code
        // before the result is cached.
        return specificCurrencyCache[price] ?: getCurrencyInstance(currency).format(price).let {
            if (CURRENCY_SYMBOL_BROKEN == currency.symbol) it.replace(
                CURRENCY_SYMBOL_BROKEN,
                currency.currencyCode
            ) else it
        }.also {
            specificCurrencyCache.put(price, it)
        }
    }

    fun formatWithoutCurrencySymbol(currency: Currency?, price: BigDecimal): String? {
        return format(currency, price)?.let {
            if (currency != null) {
                // Both the Dutch-locale symbol and the code are removed, since format may have put
                // either one into the text.
                it.replace(currency.getSymbol(FormatUtil.getDutchLocale()), "").replace(currency.currencyCode, "").trimNonBreakingSpace()
            } else {
                it
            }
        }
    }

    private fun getDecimalSeparator(currency: Currency): Char {
        return getCurrencyInstance(currency).decimalFormatSymbols.decimalSeparator
    }

    private fun getCurrencyInstance(currency: Currency) =
        (NumberFormat.getCurrencyInstance(FormatUtil.getDutchLocale()) as DecimalFormat).apply {
            setCurrency(currency)
        }

    fun getNormalPriceSuperScriptSpannable(
        text: String?,
        price: String?,
        currency: Currency?
    ): SpannableString {
        // Any null input, or a price that does not occur in text, returns the text with no
        // styling.
        if (currency == null || text == null || price == null) return SpannableString(text)

        val decimalSeparator = getDecimalSeparator(currency)
        val indexOfPriceAsString = text.indexOf(price)
        if (indexOfPriceAsString == -1) return SpannableString(text)

        val pricePart = text.substring(indexOfPriceAsString, indexOfPriceAsString + price.length)
        // Example: for pricePart "€ 1,99", indexes are [4, 5]. The spans then cover the separator
        // at 3 and the digits "99" at 4 up to 6.
        val decimalsIndexes = getDecimalsIndexes(pricePart, decimalSeparator) ?: return SpannableString(text)

        // The result is built from price alone, not from text. The separator becomes a
        // non-breaking space, which the first span shrinks to half size so a gap stays before the
        // raised digits.
        val spannablePrice = price.replace(decimalSeparator, '\u00A0')
        return getPriceSuperScriptSpannable(
            spannablePrice,
            decimalsIndexes[0] - 1,
            decimalsIndexes[0],
            decimalsIndexes[0],
            decimalsIndexes[1] + 1
        )
    }

    fun getZeroPriceSuperScriptSpannable(): SpannableString {
        // Spans the space at index 1 and the digits "00" from 2 up to 4, matching the layout used
        // for a real price.
        return getPriceSuperScriptSpannable(ZERO_PRICE, 1, 2, 2, 4)
    }

    private fun getPriceSuperScriptSpannable(
        price: String,
        firstStart: Int,
        firstEnd: Int,
        secondStart: Int,
        secondEnd: Int
    ): SpannableString {
        val spannableStringBuilder = SpannableString(price)
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(SUPERSCRIPT_SPACE_SIZE_FACTOR),
            firstStart,
            firstEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            CustomSuperscriptSpan(SUPERSCRIPT_FACTOR),
            secondStart,
            secondEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Scans from right to left. The first digit found marks the last decimal digit, and the first
     * delimiter to its left ends the scan, giving [index after the delimiter, last digit index].
     * For "€ 12,50" this returns [5, 6]. If there is no digit, or no delimiter to the left of one,
     * the result is null.
     */
    private fun getDecimalsIndexes(data: String, delimiter: Char): IntArray? {
        val indexes = IntArray(2)
        var startIndex = false
        for (i in data.length - 1 downTo 0) {
            val value = data[i]
            if (value.isDigit() && !startIndex) {
                indexes[1] = i
                startIndex = true
            } else if (delimiter == value && startIndex) {
                indexes[0] = i + 1
                return indexes
            }
        }
        return null
    }

    class CustomSuperscriptSpan(private val factor: Float) : MetricAffectingSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            applyChange(textPaint)
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            applyChange(textPaint)
        }

        /**
         * Font metrics are read before the size changes. With top -40, bottom 10 and factor 0.6,
         * heightChange is 0.4 × -30 = -12, which raises the baseline; the text size then drops to
         * 60%. Running this in both measure and draw keeps layout width consistent with what is
         * rendered.
         */
        private fun applyChange(tp: TextPaint) {
            val ascent = tp.fontMetricsInt
            val heightChange = ((1f - factor) * (ascent.top + ascent.bottom)).toInt()
            tp.baselineShift += heightChange
            tp.textSize *= factor
        }
    }
}
