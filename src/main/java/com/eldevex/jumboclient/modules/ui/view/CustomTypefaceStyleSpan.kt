/*
 * Span that sets the paint's typeface from FontUtil, chosen by a font and a style given as string
 * resources, both for drawing and for measuring, so text is laid out with the same metrics it is
 * drawn with.
 */
package com.eldevex.jumboclient.modules.ui.view

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import androidx.annotation.StringRes

import com.eldevex.jumboclient.modules.utils.font.FontUtil

internal class CustomTypefaceStyleSpan(
    private val context: Context,
    @StringRes
    font: Int,
    @StringRes
    style: Int
) : MetricAffectingSpan() {
    /**
     * Both resources are resolved once, when the span is built.
     */
    private val style = context.getString(style)
    private val font = context.getString(font)

    override fun updateDrawState(ds: TextPaint) {
        apply(ds, style)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint, style)
    }

    private fun apply(paint: Paint, style: String) {
        paint.typeface = FontUtil.getTypeface(context, font, style)
    }
}
