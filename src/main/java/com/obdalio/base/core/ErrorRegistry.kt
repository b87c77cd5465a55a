/*
 * Interface with one method, registerToNetworkError; its behavior is left entirely to
 * implementers.
 */
package com.obdalio.base.core

interface ErrorRegistry {
    fun registerToNetworkError()
}
