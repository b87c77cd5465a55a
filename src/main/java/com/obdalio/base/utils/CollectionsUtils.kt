/*
 * Runs the action on each non-null element of a list copy.
 */
package com.obdalio.base.utils

fun <T : Any?> Iterable<T>.safeForEach(action: (T) -> Unit) {
    this.toList().forEach {
        if (it == null) return@forEach
        action(it)
    }
}
