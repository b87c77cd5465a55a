/*
 * Declares a dialog type whose single operation is dismissing itself.
 */
package com.obdalio.sociallist.view.dialogs

interface CloseableDialog {

    fun dismiss()

}
