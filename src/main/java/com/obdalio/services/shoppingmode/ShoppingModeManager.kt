/*
 * Declares switching to amend-order or basket mode, a flow of Start and Stop events, and Android
 * lifecycle observation.
 */
package com.obdalio.services.shoppingmode

import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.flow.Flow

interface ShoppingModeManager : ShoppingModeState, LifecycleObserver {

    val appModeLifecycle: Flow<AppModeLifecycle>

    fun enableAmendOrderMode(orderId: String)

    fun enableBasketMode()
}
