/*
 * Runs the subclass's start and stop callbacks as the shopping mode manager emits app mode
 * lifecycle events, optionally only for one mode class. Subclasses supply start and stop, and
 * nothing is collected until subscribeToLifecycleChanges is called. Collection runs on the IO
 * dispatcher in this object's own coroutine scope.
 */
package com.obdalio.shoppingmode.cancellation

import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.AppModeLifecycle
import com.obdalio.services.shoppingmode.ShoppingModeManager

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

import org.koin.core.component.KoinComponent

abstract class AppModeLifecycleObserver(
    val shoppingModeManager: ShoppingModeManager,
    context: CoroutineContext,
    private val type: KClass<out AppMode<*>>? = null
) : CoroutineScope, KoinComponent {

    /**
     * The new SupervisorJob replaces any Job in the given context, so this scope is not cancelled
     * with that Job.
     */
    override val coroutineContext = context + SupervisorJob()

    abstract fun start()
    abstract fun stop()

    fun subscribeToLifecycleChanges() {
        launch(Dispatchers.IO) {
            shoppingModeManager.appModeLifecycle
                .run {
                    type?.let {
                        // This compares exact runtime classes, so modes that subclass the given
                        // type are dropped.
                        filter { it.mode::class == type }
                    } ?: this
                }
                .collectLatest { lifecycle ->
                    when (lifecycle) {
                        is AppModeLifecycle.Start -> start()
                        is AppModeLifecycle.Stop -> stop()
                    }
                }
        }
    }
}
