/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash come from that
 * function. Two wrappers of the same function therefore count as one observer, for example when
 * removing it.
 */
package com.obdalio.promotions.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to an [Observer]; equal to any other adapter wrapping the same function. */
internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matches any Observer that is also a FunctionAdapter and compares their delegates.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
