/*
 * A callback with no arguments that signals a request to refresh a value.
 */
package com.obdalio.settings.data.listener

interface ValueRefreshListener {

    fun onValueRefreshRequest()
}
