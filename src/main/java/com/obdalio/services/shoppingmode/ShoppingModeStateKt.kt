/*
 * Tests the StateFlow's current mode against reified type T, without suspending.
 */
package com.obdalio.services.shoppingmode

inline fun <reified T : AppMode<*>> ShoppingModeState.isInMode(): Boolean =
    currentAppMode.value is T
