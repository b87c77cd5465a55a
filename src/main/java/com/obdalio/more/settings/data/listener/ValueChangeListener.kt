/*
 * Receives a requested new value for a setting; the caller hands over the value and does not apply
 * it itself.
 */
package com.obdalio.more.settings.data.listener

interface ValueChangeListener<T> {
    fun onValueChangeRequest(value: T): Unit
}
