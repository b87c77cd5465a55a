/*
 * Wraps a retry callback so that invoking the action runs it.
 */
package com.obdalio.groceries.product

internal class RetryAction(private val retry: () -> Unit) : () -> Unit {
    override fun invoke() = retry.invoke()
}
