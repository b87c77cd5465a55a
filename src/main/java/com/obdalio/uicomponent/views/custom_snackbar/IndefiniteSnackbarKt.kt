@file:JvmName("IndefiniteSnackbarKt")

package com.obdalio.uicomponent.views.custom_snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Walks up from this view. It returns the first CoordinatorLayout found, or the window's content
 * FrameLayout. Otherwise it returns the last other FrameLayout passed, or null if there was none.
 */
fun View.findSuitableParent(): ViewGroup? {
    var fallback: ViewGroup? = null
    var currentView: View? = this
    do {
        if (currentView is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return currentView
        } else if (currentView is FrameLayout) {
            if (currentView.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return currentView
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = currentView
            }
        }
        if (currentView != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            val parent = currentView.parent
            // At the top of the hierarchy the parent is not a View, which ends the loop.
            currentView = if (parent is View) parent else null
        }
    } while (currentView != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}
