/*
 * Starting a mode publishes its data through a StateFlow, and cancelMode stops it.
 */
package com.obdalio.network.core

import kotlinx.coroutines.flow.StateFlow

interface AppModeRepository<T : AppModeData> {
    fun startMode(): StateFlow<T>

    fun cancelMode()
}
