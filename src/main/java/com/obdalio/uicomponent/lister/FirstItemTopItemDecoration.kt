/*
 * Draws the theme's listDivider drawable once, across the top edge of the first attached child,
 * beneath row content. The drawable is read at construction; if the theme has none, nothing is
 * drawn.
 */
package com.obdalio.uicomponent.lister

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class FirstItemTopItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var divider: Drawable?

    init {
        val aArray = context.obtainStyledAttributes(ATTRS)
        divider = aArray.getDrawable(0)
        aArray.recycle()
    }


    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        divider?.run {
            if (parent.childCount > 0) {
                // Child 0 is the first attached view, which after scrolling need not be adapter
                // item 0.
                val child = parent.getChildAt(0)
                val top = child.top
                setBounds(left, top, right, top + this.intrinsicHeight)
                this.draw(c)
            }
        }
    }
}
