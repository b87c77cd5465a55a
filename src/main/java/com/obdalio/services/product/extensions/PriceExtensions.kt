/*
 * Formats a Price as a superscript price spannable, passing its formatted string without currency
 * symbol as both text and price to CurrencyHelper.
 */
package com.obdalio.services.product.extensions

import android.text.SpannableString
import com.obdalio.base.utils.CurrencyHelper
import com.obdalio.services.product.data.Price

fun Price.formatToSuperScriptSpannable(): SpannableString {
    return CurrencyHelper.getNormalPriceSuperScriptSpannable(
        text = formattedStringWithoutCurrencySymbol,
        price = formattedStringWithoutCurrencySymbol,
        currency = currencyType
    )
}
