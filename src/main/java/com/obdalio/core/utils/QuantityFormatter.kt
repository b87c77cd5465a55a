/*
 * Formats grams: 1000 and above as kilograms with a comma, e.g. 1500 → "1,5 kg".
 */
package com.obdalio.core.utils

import java.text.DecimalFormat

@Suppress("MagicNumber")
private const val KILOGRAM = 1000.0
private val decimalFormat = DecimalFormat("#.##")

fun gramToString(grams: Int): String =
    if (grams >= KILOGRAM) decimalFormat.format(grams / KILOGRAM).replace(".", ",") + " kg"
    else "$grams g"
