/*
 * Defines a coroutine-scoped syncer whose shared flow reports either success or a failure carrying
 * a NetworkException, plus a helper that reacts once to the next report.
 */
package com.obdalio.services.product.models

import com.obdalio.network.core.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

interface ShoppingListSyncer: CoroutineScope {
    val syncResult: SharedFlow<SyncResult>

    sealed class SyncResult {
        object Success : SyncResult()
        data class Failure(val exception: NetworkException) : SyncResult()
    }
}

/**
 * Waits in [scope] for the next sync result and runs [onSuccess] or [onFailure] once.
 */
internal fun SharedFlow<ShoppingListSyncer.SyncResult>.awaitIn(
    scope: CoroutineScope,
    onSuccess: suspend () -> Unit,
    onFailure: suspend () -> Unit,
) {
    // The helper returns at once; the launched coroutine does the waiting, so the callbacks run
    // later in scope.
    scope.launch {
        // take(1) stops collecting after the first emission, so any later result triggers nothing.
        take(1).collect { syncResult ->
            if (syncResult == ShoppingListSyncer.SyncResult.Success) {
                onSuccess()
            } else {
                onFailure()
            }
        }
    }
}
