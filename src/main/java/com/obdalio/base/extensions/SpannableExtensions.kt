/*
 * Edits and reads spans in a Spannable. replaceSpans passes each span of type S to the block. If
 * the block returns null, the span is removed. If it returns the same span, the span is kept. Any
 * other result is set over the same range with the same flags.
 */
package com.obdalio.base.extensions

import android.text.Spannable

inline fun <reified S : Any, T : Spannable> T.replaceSpans(block: T.(S) -> Any?): T {

    val end = length
    val spans = getSpans(0, end, S::class.java)

    for (span in spans) {
        when (val replacement = block(span)) {
            null -> removeSpan(span)
            span -> continue
            else -> {
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                val flags = getSpanFlags(span)
                removeSpan(span)
                setSpan(replacement, start, end, flags)
            }
        }
    }

    return this
}

fun Spannable.textForSpan(span: Any): String {
    val start = getSpanStart(span)
    val end = getSpanEnd(span)
    return subSequence(start, end).toString()
}
