package com.obdalio.uicomponent.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Bullet span with a settable radius and gap that draws its dot on the first line's text centre,
 * where the platform BulletSpan ignores the radius before API 28 and sits too low on tall lines.
 */
data class ImprovedBulletSpan(
    val bulletRadius: Int,
    val gapWidth: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Only the first line of the bulleted paragraph gets a dot.
        if ((text as Spanned).getSpanStart(this) != start) return

        val style = paint.style
        paint.style = Paint.Style.FILL
        val yPosition = if (layout != null) {
            val line = layout.getLineForOffset(start)
            layout.getLineBaseline(line) - bulletRadius * 2f
        } else {
            (top + bottom) / 2f
        }
        val xPosition = (x + dir * bulletRadius).toFloat()
        canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
        paint.style = style
    }
}
