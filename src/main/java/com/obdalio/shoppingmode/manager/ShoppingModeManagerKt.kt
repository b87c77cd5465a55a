@file:JvmName("ShoppingModeManagerKt")

package com.obdalio.shoppingmode.manager

import com.obdalio.shoppingmode.AppMode

/**
 * Determine if the current mode is of given type T.
 *
 * @return *True* if current mode is of type T, *False* otherwise
 */
inline fun <reified T: AppMode<*>> ShoppingModeState.isInMode() = currentAppMode.value is T
