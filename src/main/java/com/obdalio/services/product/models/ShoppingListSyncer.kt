package com.obdalio.services.product.models

import com.obdalio.network.core.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface ShoppingListSyncer: CoroutineScope {
    val syncResult: SharedFlow<SyncResult>

    /**
     * Sealed, so a when over SyncResult can cover Success and Failure exhaustively.
     */
    sealed class SyncResult {
        object Success : SyncResult()
        data class Failure(val exception: NetworkException) : SyncResult()
    }
}
