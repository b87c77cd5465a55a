/*
 * Keeps at most one tracked snackbar on screen. It dismisses the current one before showing or
 * adopting another, and holds it only weakly so the helper does not keep it alive. Only show
 * records an impression; replace and dismiss do not.
 */
package com.obdalio.product

import android.view.View
import com.obdalio.base.core.Text
import com.obdalio.uicomponent.views.custom_snackbar.Dismissable
import com.obdalio.uicomponent.views.showMessageSnackbar
import java.lang.ref.WeakReference

class SingleSnackbarHelper(private val snackbarTrackingHelper: SnackbarTrackingHelper) {

    private var weakSnackbar: WeakReference<Dismissable>? = null

    fun show(view: View, text: Text) {
        weakSnackbar?.get()?.dismiss()
        // The new snackbar is cast to Dismissable so later calls can close it.
        weakSnackbar = (view.showMessageSnackbar(text) as Dismissable).let { WeakReference(it) }
        snackbarTrackingHelper.trackSnackbarImpression(text)
    }

    fun replace(snackbar: Dismissable) {
        weakSnackbar?.get()?.dismiss()
        weakSnackbar = null
        weakSnackbar = snackbar.let { WeakReference(it) }
    }

    fun dismiss() {
        weakSnackbar?.get()?.dismiss()
        weakSnackbar = null
    }
}
