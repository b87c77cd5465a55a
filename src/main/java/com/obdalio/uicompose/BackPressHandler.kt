/*
 * Registers a back callback with the nearest OnBackPressedDispatcher while this composable is in
 * composition and removes it when the composable leaves.
 */
package com.obdalio.uicompose

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * While in composition, system back calls [onBackPressed] instead of the default handling.
 */
@Composable
fun BackPressHandler(onBackPressed: () -> Unit) {
    // Holds the newest lambda, so a recomposition with a new onBackPressed takes effect without
    // registering the callback again.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val callback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    // Keyed on the dispatcher, so a new owner moves the callback to that owner. With no owner,
    // nothing is registered and back is not intercepted.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
}
