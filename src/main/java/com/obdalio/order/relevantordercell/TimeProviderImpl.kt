/*
 * Reads the system clock in milliseconds on every access.
 */
package com.obdalio.order.relevantordercell

class TimeProviderImpl : TimeProvider {
    override val currentTimeInMillis: Long
        get() = System.currentTimeMillis()
}
