package com.obdalio.base.extensions

import android.content.res.Resources
import android.text.SpannableString
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import kotlin.text.trimEnd

fun Resources.format(@StringRes id: Int, vararg args: Any?): CharSequence {
    val r = this
    // Round-trips through HTML to keep the resource's styling; trimEnd removes the newlines the
    // conversion appends.
    val s = HtmlCompat.toHtml(SpannableString(r.getText(id)), 0).let {
        val safeArgs = args.map { a ->
            if (a is CharSequence) TextUtils.htmlEncode(a.toString()).replace("\n", "<br>") else a
        }.toTypedArray()
        HtmlCompat.fromHtml(String.format(it, *safeArgs), 0).trimEnd()
    }
    return s
}
