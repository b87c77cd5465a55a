/*
 * Holds a price as an ISO-4217 code plus an amount in cents and derives formatted text from it.
 * The currency resolves lazily to a java.util.Currency, falling back to the
 * FormatUtil.getDutchLocale() currency when the code is missing or invalid. Formatting divides the
 * cents by 100 and uses that locale's currency format with two decimals. The symbol-free and
 * spannable variants are built by stripping the symbol and code from that text. Non-positive
 * amounts format as empty text, except in the "OrZero" path.
 */
package com.obdalio.services.product.data

import android.os.Parcelable
import android.text.SpannableString
import com.obdalio.base.extensions.trimNonBreakingSpace
import com.obdalio.base.logger.Log
import com.obdalio.base.utils.CurrencyHelper
import com.obdalio.base.utils.FormatUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Currency
import kotlin.jvm.Transient
import kotlinx.parcelize.Parcelize

/**
 * Stores price in cents.
 *
 * @param currency ISO-4217 code
 */
@Parcelize
data class Price(val currency: String? = "EUR", val amount: Long = 0) : Parcelable {

    /**
     * Each lazy value is computed once on first read, and the transient delegate keeps the cached
     * value out of serializers that honor the modifier.
     */
    @delegate:Transient
    val currencyType: Currency by lazy { getCurrencyInternal() }

    @delegate:Transient
    val formattedString: String by lazy { formatToString() }

    @delegate:Transient
    val displayPrice: SpannableString by lazy { getRealDisplayPrice() }

    // get price without currency symbol
    // for NOK -> "kr 100" -> "100"
    val formattedStringWithoutCurrencySymbol: String
        get() = formattedString.replace(currencyType.symbol, "").replace(currencyType.currencyCode, "").trimNonBreakingSpace()

    /**
     * Zero yields the formatted zero without a symbol; otherwise "-" is prefixed, so 250 becomes
     * "-" plus the text for 2.50.
     */
    fun getNegativeFormattedStringNoSymbol(): String {
        return if (amount == 0L)  formattedStringWithoutCurrencySymbolOrZero else "-$formattedStringWithoutCurrencySymbol"
    }

    // get price without currency symbol but with 0 if amount is 0
    val formattedStringWithoutCurrencySymbolOrZero: String
        get() = formatPriceToString().replace(currencyType.symbol, "").replace(currencyType.currencyCode, "").trimNonBreakingSpace()

    /**
     * Amounts of zero or below give "", which later steps treat as a zero or empty price.
     */
    private fun formatToString(): String {
        return if (amount <= 0) "" else formatPriceToString()
    }

    private fun formatPriceToString(): String {
        // Scale 2 turns cents into units, e.g. 1999 becomes 19.99.
        val df = BigDecimal.valueOf(amount, 2)
        var output = getCurrencyInstance(currencyType).format(df)
        // When the currency has only the generic currency sign as its symbol, the ISO code
        // replaces that sign in the output.
        if ("\u00a4" == currencyType.symbol) {
            output = output.replace("\u00a4", currencyType.currencyCode)
        }
        return output
    }

    private fun getRealDisplayPrice(): SpannableString {
        val displayPriceString = formattedStringWithoutCurrencySymbol
        // The string is empty whenever amount <= 0, so the zero-price spannable is shown instead.
        return if (displayPriceString.isEmpty())  CurrencyHelper.getZeroPriceSuperScriptSpannable() else {
            CurrencyHelper.getNormalPriceSuperScriptSpannable(displayPriceString, displayPriceString, currencyType)
        }
    }

    private fun getCurrencyInternal(): Currency {
        // Null or empty codes skip the lookup, and invalid codes are logged; both fall back to the
        // locale currency.
        if (currency.isNullOrEmpty()) {
            return Currency.getInstance(FormatUtil.getDutchLocale())
        }
        try {
            return Currency.getInstance(currency)
        } catch (e: IllegalArgumentException) {
            Log.e("Price","Invalid currencyType code: $currency", e)
        }
        return Currency.getInstance(FormatUtil.getDutchLocale())
    }

    private fun getCurrencyInstance(currency: Currency): DecimalFormat {
        val formatter = DecimalFormat.getCurrencyInstance(FormatUtil.getDutchLocale()) as DecimalFormat

        formatter.apply {
            this.currency = currency
            this.minimumFractionDigits = 2
            this.maximumFractionDigits = 2
            // Negative values render as "- " followed by the usual prefix, with a trailing space.
            this.negativePrefix = "- ${positivePrefix}"
            this.negativeSuffix = " "
        }

        return formatter
    }
}
