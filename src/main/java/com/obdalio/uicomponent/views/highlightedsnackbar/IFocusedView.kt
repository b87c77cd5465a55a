/*
 * Abstracts the highlighted view's context, bounds, size, window location and layout wait.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context
import android.graphics.Rect

interface IFocusedView {
    val context: Context

    val rect: Rect

    /**
     * True only when both sides are 0.
     */
    fun cantFocus(): Boolean = width() == 0 && height() == 0

    fun getLocationInWindow(viewPoint: IntArray): IntArray

    fun height(): Int

    fun width(): Int

    fun waitForLayout(onLayout: () -> Unit)
}
