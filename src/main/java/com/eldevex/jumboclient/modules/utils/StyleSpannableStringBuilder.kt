/*
 * Builds styled text piece by piece: plain appends add raw text, and styled appends wrap only the
 * new text in a text-appearance span.
 */
package com.eldevex.jumboclient.modules.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder

import androidx.annotation.StyleRes

import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan

class StyleSpannableStringBuilder (private val context: Context) {
    private val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()

    fun append(s: String) {
        spannableStringBuilder.append(s)
    }

    fun append(s: String, @StyleRes styleResId: Int ) {
        // The start is taken before appending, so the span covers exactly the new text. For
        // example, "ab" appended after 3 characters spans 3 to 5.
        val start = spannableStringBuilder.length
        val end = start + s.length
        spannableStringBuilder.append(s)
        spannableStringBuilder.setSpan(CustomTextAppearanceSpan(context, styleResId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun buildSpannable(): Spannable {
        // Returns the live builder, not a copy, so later appends also change this result.
        return spannableStringBuilder
    }
}
