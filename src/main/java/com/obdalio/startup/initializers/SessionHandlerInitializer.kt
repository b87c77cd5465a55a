/*
 * Passes the application context to the session handler so it registers its error factory events;
 * Koin must be started first.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.services.session.SessionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionHandlerInitializer : Initializer<Unit>, KoinComponent {
    private val sessionHandler: SessionHandler by inject()

    override fun create(context: Context) {
        // The application context is used rather than the given context, so the registration keeps
        // no shorter-lived context.
        sessionHandler.registerErrorFactoryEvents(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinInitializer::class.java
    )
}
