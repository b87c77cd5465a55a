/*
 * Adapts an Android View to IFocusedView so positioning code can read its scaled size, window
 * location and visible rectangle, and wait for layout.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context
import android.graphics.Rect
import android.view.View

class FocusedView(
    private val view: View
) : IFocusedView {

    override val context: Context
        get() = view.context

    override fun waitForLayout(onLayout: () -> Unit) {
        view.globalLayoutListener { onLayout() }
    }

    /**
     * Scale is applied, so a view of width 200 at scaleX 0.5 reports 100.
     */
    override fun width() = (view.width * view.scaleX).toInt()

    override fun height() = (view.height * view.scaleY).toInt()

    override fun getLocationInWindow(viewPoint: IntArray): IntArray {
        view.getLocationInWindow(viewPoint)
        return viewPoint
    }

    override val rect: Rect
        get() {
            val rect = Rect()
            val point = android.graphics.Point(10, 20)
            view.getGlobalVisibleRect(rect, point)
            return rect
        }
}
