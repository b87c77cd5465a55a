/*
 * Shows short messages as Material snackbars or as toasts with a custom layout. The resource and
 * Text overloads of showMessageSnackbar turn their input into a String and pass it to the String
 * overload. That overload sets the text alignment, shows the snackbar and returns it wrapped for
 * the caller. The Fragment toast helpers forward to the Activity versions. Those inflate a layout,
 * put the message in it and pin the toast to the bottom edge, raised by the bottom navigation
 * height.
 */
package com.obdalio.uicomponent.views

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orEmpty
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.views.custom_snackbar.IndefiniteSnackbar

fun View.showMessageSnackbar(
    @StringRes input: Int,
    length: Int = Snackbar.LENGTH_SHORT,
    textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
): DismissableSnackbar {
    return showMessageSnackbar(resources.getString(input), length, textAlignment)
}

fun View.showMessageSnackbar(
    input: Text,
    length: Int = Snackbar.LENGTH_SHORT,
    textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
): DismissableSnackbar {
    // The Text is resolved with this view's resources, and orEmpty handles a null result before it
    // becomes a String.
    return showMessageSnackbar(input.getValue(resources).orEmpty().toString(), length, textAlignment)
}

fun View.showMessageSnackbar(
    text: String,
    length: Int = Snackbar.LENGTH_SHORT,
    textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
): DismissableSnackbar {
    val snackbar = Snackbar
        .make(this, text, length)

    // The safe call skips alignment when the layout has no view with this id, and the snackbar is
    // still shown.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
        this.textAlignment = textAlignment
    }

    snackbar.show()
    // The snackbar is already showing when it is wrapped and returned.
    return DismissableSnackbar(snackbar)
}

fun View.showIndefiniteSnackbar(
    title: String,
    description: String,
    positiveButtonText: String,
    onPositiveButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    @DrawableRes icon: Int? = null
) {
    val snackbar = IndefiniteSnackbar.make(
        this,
        title,
        description,
        positiveButtonText,
        onPositiveButtonClick,
        onDismiss,
        icon,
    )
    snackbar.show()
}

fun Fragment.showConfirmToast(message: Text) {
    requireActivity().showConfirmToast(message)
}

fun Fragment.showConfirmToastLong(message: Text) {
    requireActivity().showConfirmToast(message, Toast.LENGTH_LONG)
}

/**
 * Passing the duration explicitly selects the two-argument overload; a one-argument call here
 * would resolve back to this function.
 */
fun Activity.showConfirmToast(message: Text) {
    showConfirmToast(message, Toast.LENGTH_SHORT)
}

fun Activity.showConfirmToast(message: Text, toastDuration: Int = Toast.LENGTH_SHORT) {
    // If the Text has no value, the function returns and no toast is shown.
    val messageValue = message.getValue(resources) ?: return
    val inflater = layoutInflater
    val layout: View = inflater.inflate(R.layout.view_toast, null)
    layout.findViewById<TextView>(R.id.tv_toast)?.text = messageValue
    // Place the toast above the bottom navigation bar
    val resourceId = resources.getIdentifier("design_bottom_navigation_height", "dimen", packageName)
    // The y offset counts up from the bottom edge, so a height of 56 pixels lifts the toast 56
    // pixels.
    val height = resources.getDimensionPixelSize(resourceId)
    val toast = Toast(applicationContext)
    toast.duration = toastDuration
    toast.setGravity(
        Gravity.FILL_HORIZONTAL or Gravity.BOTTOM,
        0,
        height,
    )
    toast.view = layout
    toast.show()
}

/**
 * Matches showConfirmToast except for the error layout, which uses the same tv_toast id and the
 * same bottom offset.
 */
fun Activity.showErrorToast(message: Text, toastDuration: Int = Toast.LENGTH_SHORT) {
    val messageValue = message.getValue(resources) ?: return
    val inflater = layoutInflater
    val layout: View = inflater.inflate(R.layout.view_error_toast, null)
    layout.findViewById<TextView>(R.id.tv_toast)?.text = messageValue
    val resourceId = resources.getIdentifier("design_bottom_navigation_height", "dimen", packageName)
    val height = resources.getDimensionPixelSize(resourceId)
    val toast = Toast(applicationContext)
    toast.duration = toastDuration
    toast.setGravity(
        Gravity.FILL_HORIZONTAL or Gravity.BOTTOM,
        0,
        height,
    )
    toast.view = layout
    toast.show()
}
