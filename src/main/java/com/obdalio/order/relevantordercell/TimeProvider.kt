/*
 * Exposes the current time in milliseconds behind an interface.
 */
package com.obdalio.order.relevantordercell

interface TimeProvider {
    val currentTimeInMillis: Long
}
