/*
 * Shows an error dialog from any FragmentActivity. The throwable is wrapped as a NETWORK
 * CafException inside an ErrorInfo, and the OK listener dismisses the dialog before it runs the
 * caller's callback.
 */
package com.eldevex.framework.caf.error.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException

fun FragmentActivity.showErrorDialog(throwable: Throwable?, onOkButtonClick: () -> Unit = {}) {
    val dialog = JumboErrorDialogOkFragment.newInstance(
            ErrorInfo(this, CafException(IceException.IceExceptionType.NETWORK, throwable)),
            object : JumboErrorDialogOkFragment.ErrorDialogListener {
                override fun onOk(dialogInterface: DialogInterface?, exception: CafException?) {
                    dialogInterface!!.dismiss()
                    onOkButtonClick()
                }
            })

    // commitAllowingStateLoss avoids an exception when the activity state is already saved, but
    // the dialog may then be lost when that state is restored.
    supportFragmentManager.beginTransaction().add(dialog, "errordialog").commitAllowingStateLoss()
}
