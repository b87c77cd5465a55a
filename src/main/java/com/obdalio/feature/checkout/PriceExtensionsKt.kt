/*
 * Formats a Price as a superscript-styled SpannableString through CurrencyHelper. The file's JVM
 * class name is fixed to PriceExtensionsKt.
 */
@file:JvmName("PriceExtensionsKt")

package com.obdalio.feature.checkout

import android.text.SpannableString

import com.obdalio.core.utils.CurrencyHelper
import com.obdalio.services.product.data.Price

fun Price.formatToSuperScriptSpannable(): SpannableString {
    return CurrencyHelper.getNormalPriceSuperScriptSpannable(
        formattedStringWithoutCurrencySymbol, formattedStringWithoutCurrencySymbol, currencyType
    )
}
