/*
 * Shows a confirmation dialog and runs a callback only if the user confirms. The result arrives on
 * an EventBus taken from a named Koin scope. A coroutine in the nearest lifecycle owner's scope
 * collects it, and the listener is set up before navigating to the dialog.
 */
package com.obdalio.uicomponent.confirmdialog

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obdalio.base.eventbus.EventBus
import com.obdalio.uicomponent.core.findLifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.named

/**
 * This file-level job is shared by every caller, so only one confirm listener is live at a time,
 * even across activities.
 */
private var pendingConfirmJob: Job? = null

fun Fragment.showConfirmDialog(config: ConfirmDialogConfig, action: () -> Unit) {
    this.requireActivity().showConfirmDialog(config, action)
}

fun Activity.showConfirmDialog(config: ConfirmDialogConfig, action: () -> Unit) {
    val confirmDialogEventBus = this.getKoin()
        .getOrCreateScope("confirm_event_bus_scope_id", named("confirm_event_bus_scope"))
        .get<EventBus>()

    // Listen for the dialog result once, then stop collecting
    // A listener left over from an earlier dialog is dropped before a new one starts
    pendingConfirmJob?.cancel()
    // If no lifecycle owner is found, no listener starts and the job becomes null, so action never
    // runs.
    pendingConfirmJob = findLifecycleOwner()?.lifecycleScope?.launch {
        confirmDialogEventBus.bus.collect { event ->
            if (event is ConfirmDialogViewModel.ConfirmDialogEvents) {
                if (event == ConfirmDialogViewModel.ConfirmDialogEvents.Confirm) {
                    action()
                }
                // This cancels the collecting coroutine itself and ends collect after the first
                // dialog event, whether it is Confirm or not. Other event types are ignored and
                // collection goes on.
                cancel()
            }
        }
    }

    this.getKoinScope().get<ConfirmDialogNavigation>().navigateToConfirmDialog(this, config)
}
