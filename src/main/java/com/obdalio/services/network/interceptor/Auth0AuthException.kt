package com.obdalio.services.network.interceptor

/**
 * Carries the code and description of an Auth0 AuthenticationException, so they show up in the
 * message of the logged throwable.
 */
class Auth0AuthException(
    val code: String?,
    val description: String?
) : Exception("Auth0 error $code: $description")
