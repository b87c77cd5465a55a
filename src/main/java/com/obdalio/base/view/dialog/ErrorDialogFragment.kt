package com.obdalio.base.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A [DialogFragment] for displaying an error message which should make the user aware of something.
 * It supports a title and a message. The user can abort the dialog by pressing the ok-button.
 *
 *
 * How to use:
 * Create an instance via [ErrorDialogFragment.newInstance]. In order to display the ErrorDialogFragment, just
 * call the show() at the ErrorDialogFragment instance.
 */
class ErrorDialogFragment : DialogFragment() {

    var message: String? = null
    var title: String? = null
    var positiveButtonText: String? = null
    /**
     * Defaults to a fresh Exception so the callback always receives a non-null value.
     */
    var exception = Exception()
    private var listener: ErrorDialogListener? = null

    interface ErrorDialogListener {
        fun onOkButtonClicked(dialog: DialogInterface, e: Exception, errorTitle: String)
    }

    companion object {

        val TAG: String = ErrorDialogFragment::class.java.simpleName

        /**
         * Only the listener is set here; message, title and button text are assigned on the
         * instance afterwards.
         */
        fun newInstance(listener: ErrorDialogListener) =
            ErrorDialogFragment().apply {
                setListener(listener)
            }
    }

    fun setListener(listener: ErrorDialogListener) {
        this.listener = listener
    }

    private fun dismissDialog() {
        // Local copy so the null check and isShowing are read from the same value.
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            this.dialog?.dismiss()
        }
    }

    /**
     * The dialog is closed on every pause; dismissing does not call onCancel, so the listener is
     * not notified then.
     */
    override fun onPause() {
        dismissDialog()
        super.onPause()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a message, a bare Dialog is returned with no button, so the listener is never
        // wired up.
        if (message == null) {
            return Dialog(requireActivity())
        }

        // A null title reaches the listener as "".
        val clickListener = DialogInterface.OnClickListener { di, i ->
            listener?.onOkButtonClicked(di, exception, title ?: "")
        }

        return AlertDialog
            .Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, clickListener)
            .create()
    }

    /**
     * Defines the callback which occurs when the user cancels the error dialog.
     * @param dialog The error dialog which called this fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, e.g. by back press, reports through the same callback as the ok button, so
        // the two cannot be told apart.
        listener?.run {
            onOkButtonClicked(dialog, exception, title ?: "")
        }
    }
}
