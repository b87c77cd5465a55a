/*
 * Adapts a one-argument function to a LiveData Observer, forwarding every changed value to it, and
 * bases equality on the wrapped function rather than the wrapper instance.
 */
package com.obdalio.feature.basket.basket

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashing uses the same delegate as equals, so equal observers always share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
