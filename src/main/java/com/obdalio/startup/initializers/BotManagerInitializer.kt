/*
 * Initializes the injected BotManager with the application at startup. The manager is resolved
 * through Koin, so dependencies() makes this run only after KoinInitializer.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.base.extensions.application
import com.obdalio.botmanager.BotManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class BotManagerInitializer :
    Initializer<Unit>,
    KoinComponent {

    private val botManager: BotManager by inject()

    override fun create(context: Context) {
        botManager.initialize(context.application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
