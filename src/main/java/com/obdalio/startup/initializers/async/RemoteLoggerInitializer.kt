/*
 * Initialises the remote logger with the application context, then syncs the user context into it,
 * at medium priority.
 */
package com.obdalio.startup.initializers.async

import android.content.Context

import com.obdalio.base.logger.RemoteLogger

import org.koin.core.component.KoinComponent

class RemoteLoggerInitializer(
    private val remoteLogger: RemoteLogger
) : AsyncInitializer, KoinComponent {

    override fun getPriority() = PRIORITY_MEDIUM

    override suspend fun create(context: Context) {
        remoteLogger.init(context.applicationContext)
        remoteLogger.syncUserContext()
    }
}
