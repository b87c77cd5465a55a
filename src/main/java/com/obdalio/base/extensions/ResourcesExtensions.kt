package com.obdalio.base.extensions

import android.content.res.Resources
import android.text.SpannableString
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import kotlin.text.trimEnd

fun Resources.format(@StringRes id: Int, vararg args: Any?): CharSequence {
    // Round-trips through HTML to keep the resource's styling; trimEnd removes the newlines the
    // conversion appends.
    return HtmlCompat.toHtml(SpannableString(getText(id)), 0).let {
        HtmlCompat.fromHtml(String.format(it, *htmlEscaped(args)), 0).trimEnd()
    }
}

/**
 * The arguments with their text HTML-escaped, so formatting them into a string that goes through
 * HTML does not parse them as markup.
 */
internal fun htmlEscaped(args: Array<out Any?>): Array<Any?> = args.map { a ->
    if (a is CharSequence) TextUtils.htmlEncode(a.toString()).replace("\n", "<br>") else a
}.toTypedArray()
