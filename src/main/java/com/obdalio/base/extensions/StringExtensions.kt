/*
 * Small helpers for spacing, capitalisation, HTML parsing and resource-id checks.
 */
package com.obdalio.base.extensions

import androidx.core.text.HtmlCompat
import java.util.Locale

const val NON_BREAKING_SPACE_CHAR = '\u00A0'
private val nbspRegex = "$NON_BREAKING_SPACE_CHAR".toRegex()

fun String.trimNonBreakingSpace(): String = replace(nbspRegex, " ").trim()

fun String.capitalizeFirstChar(): String =
    if (isNotEmpty()) "${first().titlecase(Locale.getDefault())}${substring(1)}" else this

fun CharSequence?.orEmpty(): CharSequence = this ?: ""

/**
 * Only a String is parsed as HTML; other CharSequences pass through unchanged.
 */
fun CharSequence.parseStringToHtml() = if (this is String) HtmlCompat.fromHtml(this, 0) else this

fun String.removeEmptySpaces(): String = this.replace(" ", "")

/**
 * True only for text that parses as an Int: "-5" is true, "99999999999" false.
 */
fun String.isDigitsOnly(): Boolean = this.toIntOrNull() != null

fun Int.isValidResource(): Boolean = this != -1
