/*
 * Draws a row of rounded triangles across the view with one path. The path zigzags between the top
 * and bottom edges, moving right by the view height at each point. It starts a new contour at
 * every second point, so the fill closes each pair of segments into its own triangle. The
 * bottom_to_top attribute, read only by the two-argument constructor, sets which edge the triangle
 * bases rest on.
 */
package com.obdalio.uicomponent.views.pattern

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.obdalio.uicomponent.R

/**
 * Apexes are set back by this width from the far edge, which leaves room for the round stroke.
 */
private const val STROKE_WIDTH = 10f

class TriangleWithRoundedCornersPatternView: View {

    private var bottomToTop = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TriangleWithRoundedCornersPatternView)
        bottomToTop = array.getBoolean(R.styleable.TriangleWithRoundedCornersPatternView_bottom_to_top, false)
        array.recycle()


    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = STROKE_WIDTH
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, com.obdalio.libraries.resources.R.color.gray_lighten_90)
            isAntiAlias = true
            isDither = true
        }

        // Starts equal to bottomToTop and flips after each point, so in either direction the first
        // point is an apex and the next is back on the base edge.
        var useEdgeInFillColor = bottomToTop

        Path().apply {
            fillType = Path.FillType.EVEN_ODD
            val edge = if (bottomToTop) measuredHeight.toFloat() else 0f
            moveTo(0f, edge)
            var x = 0f
            // Width 100, height 30, top-down: the points are (30,20), (60,0), (90,20) and (120,0),
            // and the loop stops once x reaches 120.
            while (x < measuredWidth) {
                x += measuredHeight.toFloat()

                val nextEdge = if (bottomToTop) {
                    if (useEdgeInFillColor) STROKE_WIDTH else measuredHeight.toFloat()
                } else {
                    if (useEdgeInFillColor) 0f else measuredHeight - STROKE_WIDTH
                }

                lineTo(x, nextEdge)

                // True only for points on the base edge; starting a contour there makes the fill
                // close each apex pair into a separate triangle.
                if (useEdgeInFillColor != this@TriangleWithRoundedCornersPatternView.bottomToTop) {
                    moveTo(x, nextEdge)
                }

                useEdgeInFillColor = useEdgeInFillColor.not()
            }

            // Adds one more segment, a height wide, past the last point of the loop.
            val nextEdge = if (useEdgeInFillColor) 0f else measuredHeight.toFloat()
            lineTo(x + measuredHeight.toFloat(), nextEdge)

            moveTo(x, nextEdge)
        }.also { canvas.drawPath(it, paint) }
    }

}
