package com.obdalio.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavDirections
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.view.NavigationHomeActivity

/**
 * Does nothing unless the context unwraps to NavigationHomeActivity. navDirections is only invoked
 * in that case.
 */
private fun Context.navigateToDirection(navDirections: () -> NavDirections) {
    val context = unwrapped()
    if (context is NavigationHomeActivity) {
        context.navController.safeNavigate(navDirections())
    }
}

/**
 * Stops at the first Activity. A context that is neither an Activity nor a wrapper is returned as
 * is.
 */
private tailrec fun Context.unwrapped(): Context {
    if (this is Activity) return this
    return if (this is ContextWrapper) baseContext.unwrapped() else this
}
