package com.obdalio.services.network.interceptor

/**
 * Logout callback; as a fun interface, it can be a lambda.
 */
fun interface LogoutHandler {
    fun logout()
}
