package com.obdalio.base.extensions

import android.content.res.Resources
import android.text.Spanned
import androidx.annotation.PluralsRes
import androidx.core.text.HtmlCompat
import kotlin.text.trimEnd

fun Resources.formatPlural(@PluralsRes id: Int, quantity: Int, vararg args: Any?): CharSequence {
    return getQuantityText(id, quantity).let { quantityText ->
        when (quantityText) {
            is String -> {
                String.format(quantityText, *args)
            }
            is Spanned -> {
                // Styled text goes through HTML so its spans survive formatting; trimEnd drops the
                // trailing newlines fromHtml adds. Text arguments are escaped, so they are not
                // parsed as HTML.
                HtmlCompat.fromHtml(String.format(HtmlCompat.toHtml(quantityText, 0), *htmlEscaped(args)), 0)
                    .trimEnd()
            }
            else -> {
                // Other CharSequence types are returned unformatted and args are ignored.
                quantityText
            }
        }
    }
}
