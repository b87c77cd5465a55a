package com.obdalio.more.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.obdalio.more.R
import com.obdalio.more.settings.ui.ActivityStarter
import java.lang.ref.WeakReference

/**
 * Provides helper methods for the settings module to start new activities, show
 * confirmation dialogs and toasts.
 *
 *
 * Holds a weak reference to the activity, will be null if the Activity is destroyed and
 * the garbage collector has reclaimed memory. In that case the call to startActivity() will not fail,
 * but the actual launching of an activity won't happen.
 */
class SettingsActivityWrapper(activity: Activity) :
    ActivityStarter {

    private val settingsActivityReference: WeakReference<Activity> = WeakReference(activity)

    /**
     * Returns false when the activity has been collected, so callers can tell the intent was
     * dropped.
     */
    override fun startActivity(intent: Intent): Boolean {
        val activity = settingsActivityReference.get()
        if (activity != null) {
            activity.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * title and message are string resource ids. Cancel only dismisses. Only OK invokes
     * confirmationListener, which may be null. Returns false, and shows nothing, when the activity
     * is gone.
     */
    fun startConfirmationDialog(
        title: Int,
        message: Int,
        confirmationListener: DialogInterface.OnClickListener?
    ): Boolean {
        val activity = settingsActivityReference.get()
        if (activity != null) {
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(title))
                .setMessage(activity.getString(message))
                .setNegativeButton(R.string.core_button_cancel, null)
                .setPositiveButton(R.string.core_button_ok, confirmationListener)
                .show()
            return true
        }
        return false
    }

    /**
     * Does nothing if the activity is gone. Unlike the other helpers, it gives no result.
     */
    fun showToast(toastText: String) {
        val activity = settingsActivityReference.get()
        if (activity != null) {
            // Inflated without a parent, so layout params declared on the root of
            // caf_toast_success are not applied.
            val view = activity.layoutInflater.inflate(R.layout.caf_toast_success, null)
            (view.findViewById<View>(R.id.txt_toast) as TextView).text = toastText
            val toast = Toast(activity)
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = view
            toast.show()
        }
    }

}
