/*
 * Draws a small triangle, filled white with a gray border on its two slanted sides, that points up
 * or down depending on bottomToTop. Each onDraw call builds two paths from the measured size. The
 * first is an open outline whose base ends are pulled in from the base edge. The second is a fill
 * path that copies that outline and adds a full-size closed triangle. The view fills first and
 * then strokes.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obdalio.libraries.resources.R

/**
 * Keeps the outline's base ends 2px off the base edge, the same as the 2px stroke width.
 */
private const val STROKE_HEIGHT_ADJUSTMENT = 2F

class SingleTriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val backgroundPaint: Paint
    private val borderPaint: Paint
    /**
     * True puts the apex at top centre with the base along the bottom, and false flips it. onDraw
     * reads it on every draw, but setting it does not call invalidate.
     */
    var bottomToTop: Boolean = true

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)

        val bgPaint = Paint()
        bgPaint.isAntiAlias = true
        bgPaint.color = Color.WHITE
        backgroundPaint = bgPaint

        val stroke = Paint()
        stroke.style = Paint.Style.STROKE
        stroke.strokeWidth = 2F
        stroke.color = ContextCompat.getColor(context, R.color.gray_lighten_80)
        stroke.isAntiAlias = true

        borderPaint = stroke
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val approachPath = Path()
        if (bottomToTop) {
            // Example: a 20x10 view gives an outline from (0,8) to (10,0) to (20,8).
            approachPath.moveTo(0F, measuredHeight.toFloat() - STROKE_HEIGHT_ADJUSTMENT)
            approachPath.lineTo(measuredWidth.toFloat() / 2, 0F)
            approachPath.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat() - STROKE_HEIGHT_ADJUSTMENT)
        } else {
            approachPath.moveTo(0F, STROKE_HEIGHT_ADJUSTMENT)
            approachPath.lineTo(measuredWidth.toFloat() / 2, measuredHeight.toFloat())
            approachPath.lineTo(measuredWidth.toFloat(), STROKE_HEIGHT_ADJUSTMENT)
        }

        // The fill path adds a full-size closed triangle to the copied outline, so the white fill
        // reaches the base edge past the inset outline.
        val fillPath = Path(approachPath)
        if (bottomToTop) {
            fillPath.moveTo(0F, measuredHeight.toFloat())
            fillPath.lineTo(measuredWidth.toFloat() / 2, 0F)
            fillPath.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
            fillPath.lineTo(0F, measuredHeight.toFloat())
        } else {
            fillPath.moveTo(0F, 0F)
            fillPath.lineTo(measuredWidth.toFloat() / 2, measuredHeight.toFloat())
            fillPath.lineTo(measuredWidth.toFloat(), 0F)
            fillPath.lineTo(0F, 0F)
        }

        // Filling before stroking keeps the border drawn on top of the fill.
        canvas.drawPath(fillPath, backgroundPaint)
        canvas.drawPath(approachPath, borderPaint)
    }

    companion object {
        /**
         * Sets the direction after construction, because the constructor takes no direction
         * parameter.
         */
        fun newInstance(context: Context, fromBottomToTop: Boolean): SingleTriangleView {
            return SingleTriangleView(context).apply {
                bottomToTop = fromBottomToTop
            }
        }
    }
}
