/*
 * Draws the rectangular variant of the highlight overlay; newInstance wires the helper, background
 * color and the focused view's size, and drawShape draws a rectangle of that size with erasePaint,
 * centered on the helper's circle center.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.obdalio.libraries.resources.R

class HighlightedRectAreaImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HighlightedAreaImage(context, attrs) {

    private var highlightWidth: Int = 0
    private var highlightHeight: Int = 0

    companion object {
        fun newInstance(
            context: Context,
            props: HighlightedAreaParameters,
            helper: HighlightedAreaHelper
        ): HighlightedRectAreaImage {
            return HighlightedRectAreaImage(context).apply {
                this.highlightedAreaHelper = helper
                this.bgColor = props.backgroundColor ?: ContextCompat.getColor(context, R.color.black_with_alpha_30)
                // Size is captured once at creation; without a focused view both are 0 and the
                // rectangle is empty.
                this.highlightHeight = props.focusedView?.height() ?: 0
                this.highlightWidth = props.focusedView?.width() ?: 0
                this.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    /**
     * Halves use integer division, so an odd size loses a pixel: width 101 with center x 200 gives
     * left 150 and right 250, 100 pixels wide.
     */
    override fun drawShape(canvas: Canvas) {
        val rect = Rect(
            highlightedAreaHelper.getCircleCenter().x - highlightWidth / 2,
            highlightedAreaHelper.getCircleCenter().y - highlightHeight / 2,
            highlightedAreaHelper.getCircleCenter().x + highlightWidth / 2,
            highlightedAreaHelper.getCircleCenter().y + highlightHeight / 2
        )

        canvas.drawRect(rect, erasePaint)
    }

}
