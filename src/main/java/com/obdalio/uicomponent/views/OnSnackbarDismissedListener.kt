/*
 * Snackbar callback that runs the given action only when the snackbar dismissed itself by timing
 * out, not on swipe, action or manual dismissal.
 */
package com.obdalio.uicomponent.views

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class OnSnackbarDismissedListener(
    val onDismissed: () -> Unit
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        if (event == DISMISS_EVENT_TIMEOUT) onDismissed()
    }
}
