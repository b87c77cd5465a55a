/*
 * Error dialog listener that, when the user confirms a CafException dialog, makes the scanner
 * fragment redraw its whole product list.
 */
package com.obdalio.feature.barcodescanner

import android.content.DialogInterface
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException

internal class ShoppingListErrorDialogListener(private val fragment: BarcodeScannerFragment) :
    JumboErrorDialogOkFragment.ErrorDialogListener {
    override fun onOk(di: DialogInterface?, e: CafException?) {
        fragment.resetAdapter()
    }
}
