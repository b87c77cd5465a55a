package com.obdalio.services.network.interceptor

/**
 * One request header an [AuthenticationProcessor] wants set: [name] and its [value].
 */
data class AuthHeader(val name: String, val value: String)
