/*
 * Starts a mode, exposed as a StateFlow of AppModeData, or cancels it.
 */
package com.obdalio.services.shoppingmode

import kotlinx.coroutines.flow.StateFlow

interface AppModeRepository {
    fun startMode(): StateFlow<AppModeData>
    fun cancelMode()
}
