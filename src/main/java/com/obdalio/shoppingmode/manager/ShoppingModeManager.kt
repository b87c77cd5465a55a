package com.obdalio.shoppingmode.manager

import androidx.lifecycle.LifecycleObserver
import com.obdalio.shoppingmode.AppModeLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Switching modes emits Stop of the previous mode, then Start of the new one, on appModeLifecycle.
 * currentAppMode follows the active repository's state.
 */
interface ShoppingModeManager : ShoppingModeState, LifecycleObserver {

    /**
     * Enables the Amend Order Mode.
     * All functional repositories of the app referencing the [ShoppingModeState.currentAppMode] will switch to the amend order mode
     */
    fun enableAmendOrderMode(orderId: String)

    /**
     * Enables the basket mode.
     * All functional repositories of the app referencing the [ShoppingModeState.currentAppMode] will switch to the basket mode
     */
    fun enableBasketMode()

    /**
     * Contains the latest state of the app's current mode as well as an initial state:
     *
     * 1. on every change between modes: First [AppModeLifecycle.Stop] of the old mode
     * and [AppModeLifecycle.Start] of the new mode or on [AppModeLifecycle.Start] of the initial mode
     * 2. on every repository change inside one mode:
     *   1. Last [AppModeLifecycle.Stop] of the old mode
     *   2. [AppModeLifecycle.Start] of the new mode
     *
     * Summary:
     * The order of the values is:
     * 1. [AppModeLifecycle.Start] of the initial mode
     * 2. [AppModeLifecycle.Stop] of the old mode
     * 3. [AppModeLifecycle.Start] of the new mode
     * 4. [AppModeLifecycle.Stop] of the old mode (from 3)
     * 5. [AppModeLifecycle.Start] of the new mode (from 3)
     * 6. [AppModeLifecycle.Stop] of the old mode (from 5)
     * 7. ...
     */
    val appModeLifecycle: Flow<AppModeLifecycle>
}
