/*
 * Couples a listener with the function that unregisters it, so remove() needs no other reference.
 */
package com.obdalio.base.core.leakprevention

class ListenerWrapper<T : Any>(
    val listener: T,
    private val remover: (T) -> Unit
) {
    fun remove() = remover(listener)
}
