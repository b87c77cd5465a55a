package com.obdalio.uicomponent.confirmdialog

import android.content.Context

/**
 * Opens the confirm dialog with the title, message and button text in config.
 */
interface ConfirmDialogNavigation {
    fun navigateToConfirmDialog(context: Context, config: ConfirmDialogConfig)
}
