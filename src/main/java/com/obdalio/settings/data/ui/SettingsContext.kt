/*
 * Gives settings callbacks an Android Context, along with helpers for starting activities, showing
 * toasts and opening confirmation dialogs.
 */
package com.obdalio.settings.data.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

interface SettingsContext {

    val context: Context

    fun startActivity(intent: Intent): Boolean

    fun showToast(toastText: String)

    /**
     * The confirmation listener may be null.
     */
    fun startConfirmationDialog(title: Int, message: Int, confirmationListener: DialogInterface.OnClickListener?): Boolean

}
