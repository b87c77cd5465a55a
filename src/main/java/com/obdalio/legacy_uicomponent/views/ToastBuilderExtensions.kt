/*
 * Shows a centered, long-duration toast from a Fragment, using the success layout with the message
 * in its text view.
 */
package com.obdalio.legacy_uicomponent.views

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.obdalio.legacy_uicomponent.R

fun Fragment.showLongSuccessToast(message: String) {
    val view = layoutInflater.inflate(R.layout.caf_toast_success, null)
    val tvToast = view.findViewById<TextView>(R.id.txt_toast)
    // If the inflated layout has no txt_toast view, the text is left unset and the toast still
    // shows.
    tvToast?.text = message
    val toast = Toast(context)
    toast.apply {
        setGravity(Gravity.CENTER, 0, 0)
        setView(view)
        duration = Toast.LENGTH_LONG
        show()
    }
}
