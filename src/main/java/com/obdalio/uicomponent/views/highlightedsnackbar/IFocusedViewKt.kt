/*
 * Adds a one-shot global layout listener to a view.
 */
@file:JvmName("IFocusedViewKt")

package com.obdalio.uicomponent.views.highlightedsnackbar

import android.view.View
import android.view.ViewTreeObserver

fun View.globalLayoutListener(onLayout: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before onLayout runs, so the callback fires only on the first layout pass.
            this@globalLayoutListener.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            onLayout()
        }
    })
}
