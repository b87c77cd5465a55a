/*
 * Draws the circular variant of the highlight overlay: newInstance wires the shared
 * HighlightedAreaHelper, the background color and full-size layout params, and drawShape draws a
 * circle with the base class's erasePaint at the helper's center and radius.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.obdalio.libraries.resources.R

class HighlightedCircleAreaImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HighlightedAreaImage(context, attrs) {

    companion object {
        fun newInstance(
            context: Context,
            props: HighlightedAreaParameters,
            helper: HighlightedAreaHelper
        ): HighlightedCircleAreaImage {
            return HighlightedCircleAreaImage(context).apply {
                this.highlightedAreaHelper = helper
                // Falls back to the black_with_alpha_30 resource when the Builder set no
                // backgroundColor.
                this.bgColor = props.backgroundColor ?: ContextCompat.getColor(context, R.color.black_with_alpha_30)
                this.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    /**
     * Reads center and radius from the helper on each draw, so they follow the helper's current
     * values.
     */
    override fun drawShape(canvas: Canvas) {
        canvas.drawCircle(
            highlightedAreaHelper.getCircleCenter().x.toFloat(),
            highlightedAreaHelper.getCircleCenter().y.toFloat(),
            highlightedAreaHelper.getViewRadius().toFloat(),
            erasePaint
        )
    }
}
