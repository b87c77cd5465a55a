/*
 * Draws a divider drawable along the bottom edge of visible list rows, on top of their content.
 * onDrawOver walks the attached children and skips three kinds of row: those without an adapter
 * position, the last adapter item when skipLast is set, and rows whose view type is listed in
 * noDecorationTypes. drawDivider then places the drawable on each remaining row. Instances come
 * only from Builder, which skips the last item by default.
 */
package com.obdalio.uicomponent.lister

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration private constructor(private val divider: Drawable?, private val skipLast: Boolean, private val noDecorationTypes: Array<NoDecorationType>) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider ?: return
        val adapter = parent.adapter ?: return

        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider spans and is clipped to the padded area; otherwise it
        // spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                    left, parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val lastViewPosition = adapter.itemCount - 1
        for (child in parent.children) {
            val adapterPosition = parent.getChildAdapterPosition(child)
            // Example: with 5 items and skipLast true, position 4 gets no divider; -1 means the
            // child has no adapter position and is skipped.
            if (adapterPosition > -1 && (adapterPosition != lastViewPosition || !skipLast) && shouldDrawDivider(adapter.getItemViewType(adapterPosition)))
                drawDivider(canvas, parent, child, left, right)
        }
        canvas.restore()

    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView, child: View, left: Int, right: Int) {
        val bounds = Rect()

        divider?.run {
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The divider lies inside the bottom of the decorated bounds and follows translationY,
            // so it moves with animating rows. A row ending at y=300 with a 2px divider draws from
            // 298 to 300.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - intrinsicHeight
            setBounds(left, top, right, bottom)
            if (child.height > 0) draw(canvas)
        }
    }


    private fun shouldDrawDivider(viewType: Int): Boolean {
        when (noDecorationTypes.size) {
            0 -> return true
            else -> {
                for (type in noDecorationTypes) {
                    if (type.viewType == viewType) return false
                }
                return true
            }
        }
    }


    class Builder(val divider: Drawable?) {

        var skipLast = true

        private var noDecorationTypes: Array<NoDecorationType> = arrayOf()

        fun skipLast(skipLast: Boolean): Builder {
            this.skipLast = skipLast
            return this
        }

        fun noDecorationTypes(vararg noDecorationTypes: NoDecorationType): Builder {
            this.noDecorationTypes = noDecorationTypes as Array<NoDecorationType>
            return this
        }


        fun build(): DividerItemDecoration {
            return DividerItemDecoration(divider, skipLast, noDecorationTypes)
        }
    }
}
