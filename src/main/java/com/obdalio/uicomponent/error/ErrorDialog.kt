/*
 * Builds and shows Material alert dialogs from an Activity. showErrorDialog only fills in error
 * defaults and passes them on to showDialog. showDialog takes the title and the message from a
 * Text if one is given, and otherwise from a non-zero resource id. It always adds a positive
 * button, but adds a negative button only when that button has a handler.
 */
package com.obdalio.uicomponent.error

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R

/**
 * By default the message is the internet-failure string, and a titleResId of 0 leaves the dialog
 * without a title.
 */
fun Activity.showErrorDialog(
    @StringRes messageResId: Int = R.string.error_internet_failure_message,
    @StringRes titleResId: Int = 0,
    onOkButtonClick: () -> Unit = {}
) {
    return showDialog(
        titleResId = titleResId,
        messageResId = messageResId,
        positiveButtonText = R.string.button_ok,
        onPositiveButtonClicked = onOkButtonClick
    )
}

fun Activity.showDialog(
    @StringRes titleResId: Int = 0,
    titleText: Text? = null,
    @StringRes messageResId: Int = 0,
    messageText: Text? = null,
    @StringRes positiveButtonText: Int = R.string.button_ok,
    onPositiveButtonClicked: () -> Unit = {},
    @StringRes negativeButtonText: Int = R.string.button_cancel,
    onNegativeButtonClicked: (() -> Unit)? = null
) {
    val errorDialogBuilder = MaterialAlertDialogBuilder(this@showDialog)

    when {
        // A Text wins over a resource id, and a title is set only if one of the two is present.
        titleText != null -> errorDialogBuilder.setTitle(titleText.getValue(this.resources)
            ?: titleText.getValue(this.resources))
        titleResId != 0 -> errorDialogBuilder.setTitle(titleResId)
    }

    when {
        messageText != null -> errorDialogBuilder.setMessage(messageText.getValue(this.resources)
            ?: messageText.getValue(this.resources))
        messageResId != 0 -> errorDialogBuilder.setMessage(messageResId)
    }

    // The handler runs first, and then the dialog is dismissed.
    errorDialogBuilder.setPositiveButton(positiveButtonText) { dialog, _ ->
        onPositiveButtonClicked()
        dialog.dismiss()
    }

    // The negative button is only shown when a handler for it is supplied
    onNegativeButtonClicked?.let {
        errorDialogBuilder.setNegativeButton(negativeButtonText) { dialog, _ ->
            onNegativeButtonClicked()
            dialog.dismiss()
        }
    }

    errorDialogBuilder.show()
}
