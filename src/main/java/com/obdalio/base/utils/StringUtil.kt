package com.obdalio.base.utils

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Matches a single non-breaking space, so each one is swapped for a plain space before trimming.
 */
private val nbspRegex = Regex(NON_BREAKING_SPACE_CHAR.toString())
private val digitsRegex = ".*\\d.*".toRegex()
private val nonDigitsRegex = "[^0-9]+".toRegex()

/**
 * A non-breaking space character.
 */
internal const val NON_BREAKING_SPACE_CHAR: Char = '\u00A0'

/**
 * Extracts the digits from a String.
 *
 *
 * @return the extracted string which only consist of digits. null if the string doesn't consist of any digits at all
 */
fun String.extractDigits(): String? {
    // matches needs the whole string to fit, hence ".*" on both sides; e.g. "a1b2" gives "12",
    // while "abc" gives null rather than "".
    return if (this.matches(digitsRegex)) {
        this.replace(nonDigitsRegex, "")
    } else {
        null
    }
}

/**
 * Trims a String of all trailing and leading non-breaking spaces, as if it was actual
 * whitespace.
 *
 * @see [String.trim]
 *
 */
fun String.trimNonBreakingSpace(): String = this.replace(nbspRegex, " ").trim()

/**
 * The cast only succeeds for resources whose text carries styling spans; plain text is not Spanned
 * and throws ClassCastException.
 */
@Suppress("unused")
fun Context.getSpanned(@StringRes id: Int): Spanned =
    getText(id) as Spanned

// Formats the HTML form of a styled string resource and parses it back into styled text.
@Suppress("unused")
fun Context.getFormattedHtml(@StringRes id: Int, vararg args: Any?): CharSequence =
    HtmlCompat.toHtml(this.getSpanned(id), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        .format(*args)
        .let { html -> HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        .trimEnd()
