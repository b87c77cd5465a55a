/*
 * Calls registerToNetworkError on each registry in argument order, skipping nulls.
 */
package com.obdalio.base.core

fun <T : ErrorRegistry> registerErrorListeners(vararg errorRegistry: T?) {
    errorRegistry.forEach { it?.registerToNetworkError() }
}
