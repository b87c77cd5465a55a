/*
 * A suspend block run in a coroutine scope; its only work is calling the syncer's
 * receiveLastRequest.
 */
package com.obdalio.services.basket

import kotlinx.coroutines.CoroutineScope

@Suppress("EXPERIMENTAL_API_USAGE")
private class SyncBasketTaskBlock(
        private val impl: BasketSyncerImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        impl.receiveLastRequest()
    }
}
