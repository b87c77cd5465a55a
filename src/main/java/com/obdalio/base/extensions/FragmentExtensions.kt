/*
 * Fragment helpers for lazily read arguments, soft keyboard control, launching URLs or intents and
 * navigation. The keyboard helpers do nothing while the fragment has no view. The navigation
 * helper records an IllegalStateException to Crashlytics instead of crashing.
 */
package com.obdalio.base.extensions

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Read on first access; throws when the arguments are absent or lack the key.
 */
fun Fragment.stringArgument(key: String): Lazy<String> = lazy {
    arguments?.getString(key) ?: throw IllegalArgumentException("Argument $key is missing from Fragment")
}

fun Fragment.booleanArgument(key: String, default: Boolean = false): Lazy<Boolean> = lazy {
    arguments?.getBoolean(key, default) ?: default
}

public fun Fragment.hideKeyboard() {
    if (this.view == null) return
    val inputManager: InputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
}

public fun Fragment.showKeyboard() {
    if (this.view == null) return
    val inputManager: InputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to toggling the keyboard when the implicit show request is refused.
    val succeeded = inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    if (!succeeded) inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun Fragment.openUrl(url: String) = requireContext().openUrl(url)

fun Fragment.resolveAndStartActivity(intent: Intent) {
    // Starts the activity only when some app resolves the intent; otherwise does nothing.
    requireContext().packageManager?.let { packageManager ->
        intent.resolveActivity(packageManager)?.also { startActivity(intent) }
    }
}

fun Fragment.withNavController(block: NavController.() -> Unit) {
    try {
        // An IllegalStateException from the lookup or from block itself is recorded and swallowed.
        block(findNavController())
    } catch (ex: IllegalStateException) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
}
