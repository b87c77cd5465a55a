/*
 * Text span that draws its characters over a colored, optionally rounded box, in its own text
 * color and optionally bold. getSize reserves the measured text width plus the spacing on each
 * side. draw fills a box of that same width from the top to the bottom of the line, then draws the
 * text one spacing in. Both go through measureText, so the reserved width and the drawn width
 * agree when bold is on.
 */
package com.obdalio.uicomponent.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import android.util.TypedValue
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
        context: Context,
        private val backgroundColor: Int,
        private val textColor: Int,
        private val makeBold: Boolean = true,
        spacingInDP: Float = 4f,
        private val cornerRadius: Float = 8f
) : ReplacementSpan() {

    /**
     * Converted from dp to pixels; for example, 4 dp on a density-2 screen gives 8 px per side.
     */
    private val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacingInDP,
            context.resources.displayMetrics
    )

    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        // Background area covers the text width plus spacing on both sides
        val rect = RectF(x, top.toFloat(), x + measureText(paint, text, start, end) + 2 * spacing, bottom.toFloat())

        // Draw the background, rounded when a corner radius is set
        paint.color = backgroundColor
        if (cornerRadius > 0f) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(rect, paint)
        }

        paint.color = textColor
        if (makeBold) {
            paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
        }
        canvas.drawText(text, start, end, x + spacing, y.toFloat(), paint)
    }

    override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
    ): Int {
        return (measureText(paint, text, start, end) + 2 * spacing).roundToInt()
    }

    /**
     * Bold text is wider, so it is measured on a copy of the paint with a bold typeface, leaving
     * the caller's paint unchanged.
     */
    private fun measureText(p: Paint, text: CharSequence, start: Int, end: Int): Float {
        if (!makeBold) {
            return p.measureText(text, start, end)
        }
        val boldPaint = Paint(p)
        boldPaint.typeface = Typeface.create(p.typeface, Typeface.BOLD)
        return boldPaint.measureText(text, start, end)
    }

}
