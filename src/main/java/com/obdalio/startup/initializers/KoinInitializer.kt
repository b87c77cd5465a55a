package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.startup.startKoin

/**
 * Starts Koin with all app modules. Every other initializer lists this one in its dependencies,
 * so Koin is running before any of them resolves a definition.
 */
class KoinInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.startKoin()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
