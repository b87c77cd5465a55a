/*
 * Formats a weight in grams, switching to kilograms from 1000 g on, with up to two decimals and a
 * comma separator. Example: 1250 becomes 1,25 kg and 999 stays 999 g.
 */
@file:JvmName("QuantityFormatterKt")

package com.obdalio.base.utils

import java.text.DecimalFormat

private const val KILOGRAM = 1_000.0

private val decimalFormat = DecimalFormat("#.##")

fun gramToString(grams: Int): String {
    val number = grams.toDouble()
    return if (number >= KILOGRAM) {
        "${(decimalFormat.format(number / KILOGRAM)).replace(".", ",")} kg"
    } else {
        "$grams g"
    }
}
