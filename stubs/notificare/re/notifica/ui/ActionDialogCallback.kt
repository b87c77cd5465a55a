// Stand-in for the Notificare SDK action dialog callback (re.notifica.ui.ActionDialogCallback).
package re.notifica.ui

/** Implemented by the fragment that shows an [ActionDialog]: hears which action was chosen. */
interface ActionDialogCallback {
    /** [which] is the position in the notification's actions. */
    fun onActionDialogActionClick(which: Int)
    fun onActionDialogCancelClick()
    fun onActionDialogCloseClick()
}
