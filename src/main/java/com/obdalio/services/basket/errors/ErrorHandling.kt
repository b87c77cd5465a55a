/*
 * Shows a basket error dialog from a Fragment. The exception is turned into an ErrorInfo by the
 * shared factory, and the OK button runs the caller's onOk callback.
 */
package com.obdalio.services.basket.errors

import androidx.fragment.app.Fragment
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import android.content.DialogInterface

fun Fragment.showShoppingListErrorDialog(
    exception: CafException,
    onOk: () -> Unit = {}
) {
    val dialog: JumboErrorDialogOkFragment = JumboErrorDialogOkFragment.newInstance(
        BasketErrorHelper.basketErrorInfoFactory.create(exception),
        object : JumboErrorDialogOkFragment.ErrorDialogListener {
            // The dialog and exception passed back here are ignored; only the caller's callback
            // runs.
            override fun onOk(dialog: DialogInterface, exception: CafException) {
                onOk()
            }
        }
        )

    // Add the fragment to the FragmentManager
    if (!requireActivity().isFinishing) {
        // Only reached while the activity is not finishing; commitAllowingStateLoss lets the
        // dialog be added even after state was saved, but the dialog may then be missing after a
        // restore.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(dialog, "errordialog").commitAllowingStateLoss()
    }
}
