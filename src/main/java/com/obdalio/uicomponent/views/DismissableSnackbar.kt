/*
 * Adapts a Snackbar to the Dismissable interface by forwarding dismiss to it.
 */
package com.obdalio.uicomponent.views

import com.google.android.material.snackbar.Snackbar
import com.obdalio.uicomponent.views.custom_snackbar.Dismissable

class DismissableSnackbar(private val snackbar: Snackbar) : Dismissable {

    override fun dismiss() {
        snackbar.dismiss()
    }
}
