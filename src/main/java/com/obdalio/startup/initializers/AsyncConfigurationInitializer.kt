/*
 * Runs every AsyncInitializer registered in Koin's root scope, in one coroutine on the injected
 * application scope, so create returns before any of them finish. They run one after another in
 * ascending priority order, and each gets the startup context.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.startup.initializers.async.AsyncInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AsyncConfigurationInitializer : Initializer<Unit>, KoinComponent {

    private val applicationScope by inject<CoroutineScope>()
    /**
     * The list is resolved lazily, on first access inside the coroutine, not when this class is
     * constructed.
     */
    private val asyncInitializers: List<AsyncInitializer> by lazy {
        getKoin()
            .scopeRegistry
            .rootScope
            .getAll(AsyncInitializer::class)
    }

    override fun create(context: Context) {
        applicationScope.launch {
            asyncInitializers
                .sortedBy(AsyncInitializer::getPriority)
                .forEach { it.create(context) }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
