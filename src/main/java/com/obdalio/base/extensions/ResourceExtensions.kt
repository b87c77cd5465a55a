package com.obdalio.base.extensions

import android.content.res.Resources
import android.text.Spanned
import android.text.TextUtils
import androidx.annotation.PluralsRes
import androidx.core.text.HtmlCompat
import kotlin.text.trimEnd

fun Resources.formatPlural(@PluralsRes id: Int, quantity: Int, vararg args: Any?): CharSequence {
    val r = this
    val s = r.getQuantityText(id, quantity).let { quantityText ->
        when (quantityText) {
            is String -> {
                String.format(quantityText, *args)
            }
            is Spanned -> {
                // Styled text goes through HTML so its spans survive formatting; trimEnd drops the
                // trailing newlines fromHtml adds. Text arguments are escaped, so they are not
                // parsed as HTML.
                val safeArgs = args.map { a ->
                    if (a is CharSequence) TextUtils.htmlEncode(a.toString()).replace("\n", "<br>") else a
                }.toTypedArray()
                HtmlCompat.fromHtml(String.format(HtmlCompat.toHtml(quantityText, 0), *safeArgs), 0)
                    .trimEnd()
            }
            else -> {
                // Other CharSequence types are returned unformatted and args are ignored.
                quantityText
            }
        }
    }
    return s
}
