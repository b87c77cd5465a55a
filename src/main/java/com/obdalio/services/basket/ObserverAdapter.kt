/*
 * Wraps a function as an Observer, so notify passes each event value straight to it.
 */
package com.obdalio.services.basket

import com.obdalio.network.core.Observer

/**
 * Adapts a function to the [Observer] interface.
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Equality and hashCode depend on the wrapped function alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is ObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun notify(eventValue: Any?) {
        function(eventValue)
    }
}
