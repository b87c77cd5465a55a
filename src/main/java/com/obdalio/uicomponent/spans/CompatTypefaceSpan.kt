/*
 * Applies a typeface to spanned text for both drawing and measuring. If the paint's previous
 * typeface had a bold or italic style that the new typeface lacks, it fakes that style so the text
 * keeps it.
 */
package com.obdalio.uicomponent.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CompatTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    override fun updateDrawState(drawState: TextPaint) {
        applyTypeFace(drawState, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeFace(paint, typeface)
    }

    private fun applyTypeFace(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits set in the old typeface but not in the new one. For example, an
        // old BOLD_ITALIC (3) with a new BOLD (1) gives 2, so only italic is faked, by skewing.
        val fakeStyle = oldStyle and typeface.style.inv()

        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

}
