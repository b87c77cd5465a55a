package com.obdalio.base.extensions

import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

fun DialogFragment.onBackPressed(action: () -> Unit) {
    // do not allow the dialog fragment to be cancelled by default
    isCancelable = false
    // Only the back key's release runs action, and returning true consumes it so the dialog stays
    // open.
    this.dialog?.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            action()
            true
        } else false
    }
}
