package com.obdalio.uicomponent.lister.stickyheader

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

@Suppress("MaxLineLength")
class StickyHeaderDecorator(private val stickyHeaderInterface: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    private var stickyHeaderHeight = 0

    /**
     * Runs after the children are drawn, so the header is painted on top of the list.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Stops when there are no children or the top child has no adapter position.
        val topChildPosition = when (val topChild = parent.getChildAt(0)) {
            null -> return
            else -> parent.getChildAdapterPosition(topChild)
        }.takeIf { it != RecyclerView.NO_POSITION } ?: return

        // A negative position means the top item has no header, so nothing is drawn.
        val headerPosition = stickyHeaderInterface.getHeaderPositionForItem(topChildPosition).takeIf { it >= 0 } ?: return

        // The header must be measured and laid out before its bottom is read. After layout at 0,0
        // its bottom equals its measured height.
        val currentHeader = stickyHeaderInterface.getHeaderView(headerPosition).also { fixLayoutSize(parent, it) }
        when (val nextHeader = getHeaderInContact(parent, contactPoint = currentHeader.bottom, headerPos = headerPosition)) {
            null -> drawHeader(parent, canvas, currentHeader)
            else -> moveHeader(canvas, currentHeader, nextHeader)
        }
    }

    private fun drawHeader(parent: RecyclerView, canvas: Canvas, header: View) {
        canvas.save()
        canvas.translate(0f, 0f) // Header top = 0px, Header offset = 0px (since we put it in a decor view and not in the recyclerView)
        header.draw(canvas)
        canvas.restore()
    }

    /**
     * Shifts the current header up as the next one arrives. For example, a next header top of 30
     * and a height of 50 gives an offset of -20.
     */
    private fun moveHeader(canvas: Canvas, currentHeader: View, nextHeader: View) {
        canvas.save()
        canvas.translate(0f, (nextHeader.top - currentHeader.height).toFloat()) // Header top = nextHeader.top px, Header offset = nextHeader.top - currentHeader.height (up to 0px since we put it in a decor view and not in the recyclerView)
        currentHeader.draw(canvas)
        canvas.restore()
    }

    /**
     * Children are scanned top-down. The scan stops at the first child that starts below
     * contactPoint, because every later child is lower still. The result is a header other than
     * headerPos that spans contactPoint.
     */
    private fun getHeaderInContact(parent: RecyclerView, @Px contactPoint: Int, headerPos: Int): View? {
        val childCount = parent.childCount

        (0 until childCount).forEach { index ->
            parent.getChildAt(index)!!.let { view ->
                if (view.top > contactPoint) return null

                val passedPosition = parent.getChildAdapterPosition(view)
                // Set headers in contact as the header above the next header and not the overridden header at the trigger point
                if (headerPos != passedPosition && stickyHeaderInterface.isHeader(passedPosition)) {
                    // While on screen, bottom - height equals top, so the end is top plus the
                    // stored sticky header height, not the view's own height.
                    val passedChildEnd = if (view.top > 0) {
                        (view.bottom + stickyHeaderHeight) - view.height // Starts from top
                    } else {
                        view.bottom // Already passed the top
                    }

                    if (passedChildEnd > contactPoint) {
                        if (view.top <= contactPoint) return view // This child overlaps the contactPoint
                    }
                }
            }
        }
        return null
    }

    /**
     * The header view is not attached to the RecyclerView, so it is measured and laid out by hand.
     * Width matches the parent exactly; height is unspecified so the header keeps its natural
     * height.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)

        // Give elevation for displaying shadow on the header view
        view.elevation = 4f

        // Get width and height of the current header view
        val width = view.measuredWidth
        val height = view.measuredHeight

        // Read by getHeaderInContact, so it must be set before that call.
        stickyHeaderHeight = height

        view.layout(0, 0, width, height)
    }

    interface StickyHeaderInterface {
        /**
         * This method gets called by [StickyHeaderDecorator] to fetch the position of the header item
         * in the adapter that is used for (represents) item at specified position.
         *
         * @param itemPosition int. Adapter's position of the item for which to get the header position
         * @return -1 if there is no such header, or an index of the header item for this item
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /**
         * This method gets called by [StickyHeaderDecorator] to get view for a particular position in the adapter
         *
         * @param headerPosition int. Position of the header item in the adapter
         * @return A view that represents the header of the item
         */
        fun getHeaderView(headerPosition: Int): View

        fun isHeader(itemPosition: Int): Boolean
    }
}
