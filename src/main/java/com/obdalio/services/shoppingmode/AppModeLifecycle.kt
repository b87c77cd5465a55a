/*
 * Start and Stop events that each carry an AppMode. toString returns only the event name, not the
 * mode.
 */
package com.obdalio.services.shoppingmode

@Suppress("InvalidPackageDeclaration")
sealed class AppModeLifecycle(val mode: AppMode<*>) {

    class Start(mode: AppMode<*>) : AppModeLifecycle(mode) {

        override fun toString(): String = "Start"
    }

    class Stop(mode: AppMode<*>) : AppModeLifecycle(mode) {

        override fun toString(): String = "Stop"
    }
}
