package com.obdalio.shoppingmode

/**
 * Handle for lifecycle events in app modes like changes between "normal" and "amend order" mode.
 */
sealed class AppModeLifecycle private constructor(val mode: AppMode<*>) {
    /**
     * Holds the mode that starts; toString leaves the mode out.
     */
    class Start(mode: AppMode<*>) : AppModeLifecycle(mode) {
        override fun toString(): String = "Start"
    }

    /**
     * Holds the mode that ends.
     */
    class Stop(mode: AppMode<*>) : AppModeLifecycle(mode) {
        override fun toString(): String = "Stop"
    }
}
