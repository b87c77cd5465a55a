/*
 * Builds the label text for a filter: the title, then a space and the quantity in parentheses
 * colored by GRAY. The suffix is left off only for a thematic aisle whose quantity is "0".
 */
@file:JvmName("FilterViewStateKt")

package com.obdalio.uicomponent.filter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

fun createTitleAndQuantitySpan(title: String, quantity: String, isThematicAisle: Boolean = false): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(title)

    // Either condition keeps the suffix, so a non-thematic filter shows "(0)" too.
    if (!isThematicAisle || quantity != "0") {
        spannableStringBuilder.append(' ')
        val grayForegroundColorSpan = ForegroundColorSpan(GRAY)
        spannableStringBuilder.append("($quantity)")
        // The start index steps back over the quantity and both parentheses, so the space stays
        // uncolored: title "Size" with quantity "12" gives "Size (12)", and the span runs from 5
        // to 9.
        spannableStringBuilder.setSpan(
            grayForegroundColorSpan,
            spannableStringBuilder.length - quantity.length - 2,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return spannableStringBuilder
}

private const val GRAY = -0x8a8a8b
