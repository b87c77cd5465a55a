/*
 * Declares a shopping-list syncer that also runs suspend request actions and publishes its
 * progress as one of three states through a state flow.
 */
package com.obdalio.services.order.amendorder.syncer

import com.obdalio.services.product.models.ShoppingListSyncer
import kotlinx.coroutines.flow.StateFlow

/**
 * Syncer can send requests and expose underlying state
 */
interface AmendOrderSyncer : ShoppingListSyncer {
    sealed class State {
        object Idle : State()
        object Processing : State()
        object Requested : State()
    }

    val state: StateFlow<State>

    fun cancelRequestCollection()

    fun sendRequest(requestAction: suspend () -> Unit)

    fun startRequestsCollection()
}
