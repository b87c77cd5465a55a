/*
 * Exposes the current app mode as an observable StateFlow.
 */
package com.obdalio.services.shoppingmode

import kotlinx.coroutines.flow.StateFlow

interface ShoppingModeState {
    val currentAppMode: StateFlow<AppMode<*>>
}
