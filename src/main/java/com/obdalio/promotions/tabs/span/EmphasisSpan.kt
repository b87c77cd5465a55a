/*
 * Draws a range of text in a chosen font in place of the original, optionally over a doodle line
 * drawable. The font and drawable load once at construction from the Koin Context; getSize and
 * draw both set the typeface on their paint so measured and drawn widths match.
 */
package com.obdalio.promotions.tabs.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.obdalio.libraries.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EmphasisSpan(
    @FontRes
    val typefaceId: Int = R.font.jumbothesans_black,
    private val shouldShowUnderline: Boolean = false
) : ReplacementSpan(),
    KoinComponent {

    private val underlineDrawable =
        ResourcesCompat.getDrawable(get<Context>().resources, R.drawable.doodle_line, null)

    private val typeface =
        ResourcesCompat.getFont(get<Context>(), typefaceId)

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // Overwrites the bottom metric to reserve 18 below the baseline, even without an
        // underline.
        fontMetricsInt?.bottom = UNDERLINE_BOTTOM_SPACING
        paint.setTypeface(typeface)
        // Adding 0.5 before truncating rounds to nearest, so 40.6 becomes 41.
        return (paint.measureText(text, start, end) + 0.5).toInt()
    }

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
        paint.setTypeface(typeface)
        if (shouldShowUnderline) {
            val width = (paint.measureText(text, start, end) + 0.5).toInt()
            // The line spans the text width and sits flush with the line bottom at its intrinsic
            // height.
            underlineDrawable?.setBounds(
                x.toInt(),
                bottom - underlineDrawable.intrinsicHeight,
                x.toInt() + width,
                bottom
            )
            underlineDrawable?.draw(canvas)
        }
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    companion object {
        private const val UNDERLINE_BOTTOM_SPACING: Int = 18
    }
}
