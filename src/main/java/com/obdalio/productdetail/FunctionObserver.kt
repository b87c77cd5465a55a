/*
 * Adapts a single-argument function into a LiveData Observer that passes each changed value
 * straight to that function.
 */
package com.obdalio.productdetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> , FunctionAdapter{
    override fun equals(other: Any?): Boolean {
        // Two observers wrapping the same function compare equal and hash alike, so a fresh
        // wrapper still matches an earlier registration.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
