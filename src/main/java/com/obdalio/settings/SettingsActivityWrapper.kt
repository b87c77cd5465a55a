/*
 * Adapts an Activity to SettingsContext by holding it through a WeakReference and delegating calls
 * to it. Starting an activity and showing a confirmation dialog return true while the activity is
 * still reachable and false once it has been collected. In that case showing a toast does nothing.
 */
package com.obdalio.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.settings.data.ui.SettingsContext
import com.obdalio.uicomponent.views.showConfirmToast
import java.lang.ref.WeakReference

class SettingsActivityWrapper(activity: Activity) : SettingsContext {
    private val settingsActivityReference: WeakReference<Activity> = WeakReference(activity)

    override val context: Context = activity

    override fun startActivity(intent: Intent): Boolean {
        return settingsActivityReference.get()?.let {
            it.startActivity(intent)
            true
        } ?: false
    }

    /**
     * title and message are string resource ids. Cancel has no listener and only closes the
     * dialog, while OK invokes confirmationListener, which may be null.
     */
    override fun startConfirmationDialog(title: Int, message: Int, confirmationListener: DialogInterface.OnClickListener?): Boolean {
        return settingsActivityReference.get()?.let {
            AlertDialog.Builder(it)
                .setTitle(it.getString(title))
                .setMessage(it.getString(message))
                .setNegativeButton(R.string.core_button_cancel, null)
                .setPositiveButton(R.string.core_button_ok, confirmationListener)
                .show()
            true
        } ?: false
    }

    override fun showToast(toastText: String) {
        settingsActivityReference.get()?.let { it.showConfirmToast(Text.of(toastText)) }
    }
}
