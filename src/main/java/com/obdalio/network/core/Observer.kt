/*
 * Callback that NetworkEvent invokes with its value whenever it is set.
 */
package com.obdalio.network.core

fun interface Observer<T : Any?> {
    fun notify(eventValue: T)
}
