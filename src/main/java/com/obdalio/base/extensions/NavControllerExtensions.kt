/*
 * Wraps NavController calls so failures do not throw: failed navigation is reported to Crashlytics
 * and the log, and a missing back-stack entry gives null. Results pass between screens through
 * back-stack entries' SavedStateHandle.
 */
package com.obdalio.base.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.logger.Log

fun NavController.safeNavigate(directions: NavDirections, navOptions: NavOptions? = null) {
    try {
        navigate(directions, navOptions)
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Log.e("NavController", "Error while Navigating: ${e.message}", e)
    }
}

fun NavController.findFlowInBackStackEntry(flowId: Int): NavBackStackEntry? {
    return try {
        getBackStackEntry(flowId)
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun <T> NavController.provideDataToPreviousDestination(key: String, value: T) {
    // Null values are dropped, and nothing is stored when there is no previous entry.
    if (value != null) {
        this.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}

fun <T> NavController.observeResultFromSavedState(
    key: String,
    viewLifecycleOwner: LifecycleOwner,
    callback: (T) -> Unit
) {
    // Reads the current entry's handle, which is the handle the next screen writes to as its
    // previous entry.
    currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)?.observe(viewLifecycleOwner) {
        callback(it)
    }
}
