/*
 * Grid layout manager that derives its span count from the available space and a fixed column
 * width given in dp. The width is converted to pixels once, at construction. onLayoutChildren
 * recomputes the span count only when the column width, or the view's width or height, has changed
 * since the last pass. It then lets GridLayoutManager lay out the rows as usual.
 */
package com.obdalio.uicomponent.layout

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridAutofitLayoutManager(
    context: Context,
    columnWidthInDP: Int = 48
) : GridLayoutManager(context, 1) {

    private var columnWidth = 0

    /**
     * Set by setColumnWidth and cleared once a layout pass has applied the new width.
     */
    private var columnWidthChanged: Boolean = false

    private var lastWidth = 0

    private var lastHeight = 0

    init {
        setColumnWidth(columnWidthInDP.toPixels(context))
    }

    private fun setColumnWidth(value: Int) {
        // Zero or negative widths are ignored, so columnWidth can stay 0, and onLayoutChildren
        // then never changes the span count.
        if (value > 0 && value != columnWidth) {
            columnWidth = value
            columnWidthChanged = true;
        }
    }

    constructor(
            context: Context,
            columnWidthInDP: Int = 48,
            orientation: Int,
            reverseLayout: Boolean
    ) : this(context, columnWidthInDP) {

        this.orientation = orientation
        this.reverseLayout = reverseLayout
    }

    private fun Int.toPixels(context: Context) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.getResources().displayMetrics
    ).toInt()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        val width = getWidth()
        val height = getHeight()
        if ((columnWidthChanged || width != lastWidth || height != lastHeight) &&
                columnWidth > 0 && width > 0 && height > 0) {
            val totalSpace: Int = if (orientation == RecyclerView.VERTICAL) {
                width - paddingRight - paddingLeft
            } else {
                height - paddingTop - paddingBottom
            }
            // Example: 360 px of usable width with 144 px columns gives 2 spans; space narrower
            // than one column, or negative after padding, still gives 1.
            val spanCount = Math.max( 1, totalSpace / columnWidth)
            setSpanCount( spanCount);
            columnWidthChanged = false;
            lastWidth = width
            lastHeight = height
        }
        super.onLayoutChildren(recycler, state)
    }
}
