package com.obdalio.shoppingmode.manager

import com.obdalio.shoppingmode.AppMode
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of the current mode. isInMode checks its current value by type.
 */
interface ShoppingModeState {

    /**
     * @return The current mode as StateFlow
     */
    val currentAppMode: StateFlow<AppMode<*>>
}
