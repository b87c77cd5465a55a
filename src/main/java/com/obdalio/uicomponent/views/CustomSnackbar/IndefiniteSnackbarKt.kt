package com.obdalio.uicomponent.views.CustomSnackbar

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Prefers the nearest CoordinatorLayout, including the view itself. It then takes the window
 * content frame, then the last other FrameLayout passed, or null if none is found.
 */
fun View.findSuitableParent(): ViewGroup? {
  return when (this) {
    is CoordinatorLayout -> this
    else -> {
      var fallback: ViewGroup? = null
      generateSequence(this) { it.parent as? View }.forEach {
        if (it is CoordinatorLayout) {
          // We've found a CoordinatorLayout, use it
          return it
        } else if (it is FrameLayout) {
          if (it.id == android.R.id.content) {
            // If we've hit the decor content view, then we didn't find a CoL in the
            // hierarchy, so use it.
            return it
          } else {
            // It's not the content view but we'll use it as our fallback
            fallback = it
          }
        }
      }

      fallback
    }
  }
}
