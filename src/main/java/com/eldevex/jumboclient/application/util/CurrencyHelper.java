/*
 * Formats BigDecimal amounts as currency strings in the locale from FormatUtil.getDutchLocale(),
 * and turns such strings into spans with small raised decimals. format memoises its results in a
 * static two-level LruCache shared by all callers, keyed first by currency code (at most 2
 * currencies) and then by amount (at most 32 per currency). formatWithoutCurrencySymbol builds on
 * format and strips the symbol and the code. getSuperScriptSpannablePrice finds the decimal digits
 * through getDecimalsIndexes and styles them.
 */
package com.eldevex.jumboclient.application.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.eldevex.jumboclient.modules.ui.view.CustomSuperscriptSpan;
import com.obdalio.base.extensions.StringExtensionsKt;
import com.obdalio.base.utils.FormatUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

public final class CurrencyHelper {
    private static final int DEFAULT_CURRENCY_CACHE_SIZE = 2;
    private static final int DEFAULT_CURRENCY_FORMAT_CACHE_SIZE = 32;
    private static final LruCache<String, LruCache<BigDecimal, String>> CURRENCY_CACHE = new LruCache<>(DEFAULT_CURRENCY_CACHE_SIZE);
    private static final float SUPERSCRIPT_FACTOR = 0.6f;
    private static final float SUPERSCRIPT_SPACE_SIZE_FACTOR = 0.2f;

    private static final String CURRENCY_SYMBOL_BROKEN = "\u00a4";

    private CurrencyHelper() {
        // do not instantiate
    }

    public static String format(Currency currency, final BigDecimal value) {
        // A null value is checked before a null currency, so both null gives null. A missing
        // currency falls back to the plain BigDecimal string, such as "12.50".
        if (value == null) {
            return null;
        } else if (currency == null) {
            return String.valueOf(value);
        }

        // Amounts are keyed by BigDecimal, whose equals compares scale, so 12.5 and 12.50 take
        // separate entries. Evicting a currency drops all of its cached amounts at once.
        LruCache<BigDecimal, String> priceValueMap = CURRENCY_CACHE.get(currency.getCurrencyCode());
        if (priceValueMap == null) {
            priceValueMap = new LruCache<>(DEFAULT_CURRENCY_FORMAT_CACHE_SIZE);
            CURRENCY_CACHE.put(currency.getCurrencyCode(), priceValueMap);
        }
        String formatted = priceValueMap.get(value);
        if (formatted == null) {
            formatted = getCurrencyInstance(currency).format(value);
            // When the currency's symbol equals CURRENCY_SYMBOL_BROKEN, that character is replaced
            // by the ISO code before caching, so the cached string already shows the code.
            if (CURRENCY_SYMBOL_BROKEN.equals(currency.getSymbol())) {
                formatted = formatted.replace(CURRENCY_SYMBOL_BROKEN, currency.getCurrencyCode());
            }
            priceValueMap.put(value, formatted);
        }
        return formatted;
    }

    @Nullable
    public static String formatWithoutCurrencySymbol(Currency currency, final BigDecimal value) {
        String formatted = format(currency, value);
        if (formatted == null) {
            return null;
        } else if (currency == null) {
            return formatted;
        }
        // The symbol is looked up in the same locale used for formatting. The code is removed as
        // well, to cover strings where format put it in place of the symbol. The leftover
        // non-breaking space is then handled by StringExtensionsKt.trimNonBreakingSpace.
        formatted = formatted.replace(currency.getSymbol(FormatUtil.getDutchLocale()), "");
        formatted = formatted.replace(currency.getCurrencyCode(), "");
        formatted = StringExtensionsKt.trimNonBreakingSpace(formatted);
        return formatted;
    }

    private static char getDecimalSeparator(Currency currency) {
        return getCurrencyInstance(currency).getDecimalFormatSymbols().getDecimalSeparator();
    }

    private static DecimalFormat getCurrencyInstance(Currency currency) {
        // A new DecimalFormat is built on each call. The cast relies on
        // NumberFormat.getCurrencyInstance returning a DecimalFormat for this locale.
        final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(FormatUtil.getDutchLocale());
        decimalFormat.setCurrency(currency);
        return decimalFormat;
    }

    public static CharSequence getSuperScriptSpannablePrice(String formattedCurrencyValue, String currencyValue, Currency currency) {
        if (currency == null || currencyValue == null || formattedCurrencyValue == null) {
            return formattedCurrencyValue;
        }

        final char decimalSeparator = getDecimalSeparator(currency);
        final int currencyValueStartIndex = formattedCurrencyValue.indexOf(currencyValue);
        if (currencyValueStartIndex == -1) {
            return formattedCurrencyValue; // just in case the formatted currency value doesn't contain the currency value part
        }
        // decimal indexes relative to the start of the currency value part
        final int[] trimmedIndexes = getDecimalsIndexes(formattedCurrencyValue.substring(currencyValueStartIndex, currencyValueStartIndex + currencyValue.length()), decimalSeparator);
        if (trimmedIndexes == null) {
            return formattedCurrencyValue; // just in case that anything changed with the original currency value
        }
        // Swapping the separator for a non-breaking space keeps the string the same length, so
        // indexes taken on the original string still point at the same characters.
        String newFormattedCurrencyValue = formattedCurrencyValue.replace(currencyValue, currencyValue.replace(decimalSeparator, '\u00A0'));

        SpannableString spannableString = new SpannableString(newFormattedCurrencyValue);
        // Example with formatted "€ 12,50", value part "12,50" and separator ',': the part starts
        // at 2 and getDecimalsIndexes gives [3, 4]. The space at 4..5 shrinks to 0.2 size, and
        // "50" at 5..7 is raised at 0.6 size.
        spannableString.setSpan(new RelativeSizeSpan(SUPERSCRIPT_SPACE_SIZE_FACTOR), currencyValueStartIndex + trimmedIndexes[0] - 1, currencyValueStartIndex + trimmedIndexes[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomSuperscriptSpan(SUPERSCRIPT_FACTOR), currencyValueStartIndex + trimmedIndexes[0], currencyValueStartIndex + trimmedIndexes[1] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Scans from the end: the last digit gives the end index, and the first separator met after it
     * gives the start, one past the separator. Returns null when there is no digit, or no
     * separator left of the last digit, as for "12". A separator right of the last digit, as in
     * "12,", is skipped and also yields null.
     */
    private static int[] getDecimalsIndexes(String currencyString, char decimalSeparator) {
        int[] indexes = new int[2];
        boolean decimalsFound = false;
        for (int i = currencyString.length() - 1; i >= 0; i--) {
            final char c = currencyString.charAt(i);
            if (Character.isDigit(c) && !decimalsFound) {
                indexes[1] = i;
                decimalsFound = true;
            } else if (decimalSeparator == c && decimalsFound) {
                indexes[0] = i + 1;
                return indexes;
            }
        }
        return null;
    }
}
