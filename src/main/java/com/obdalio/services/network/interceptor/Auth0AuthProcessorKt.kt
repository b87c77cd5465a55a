/*
 * Defines log event names and attribute keys for failed Auth0 credential lookups. The helpers read
 * Auth0 error details from a throwable's cause and yield false or null when that cause is not an
 * AuthenticationException.
 */
@file:JvmName("Auth0AuthProcessorKt")

package com.obdalio.services.network.interceptor

import com.auth0.android.authentication.AuthenticationException

const val AUTH0_LOGOUT_WARNING_NAME = "AUTH0_LOGOUT_WARNING"
const val AUTH0_LOGOUT_ERROR_NAME = "AUTH0_LOGOUT_ERROR"
const val AUTH0_ERROR_MESSAGE = "message"
const val AUTH0_ERROR_CODE = "auth0_error_code"
const val AUTH0_ERROR_DESCRIPTION = "auth0_error_description"

internal fun Throwable.isAuth0NetworkError() = (cause as? AuthenticationException)?.isNetworkError ?: false
internal fun Throwable.getAuth0ErrorCode() = (cause as? AuthenticationException)?.getCode()
internal fun Throwable.getAuth0ErrorDescription() = (cause as? AuthenticationException)?.getDescription()
/**
 * Unlike the helpers above, this checks the receiver itself and returns it unchanged when it is
 * not an AuthenticationException.
 */
internal fun Throwable.getAsAuth0Exception(): Throwable =
    if (this is AuthenticationException) {
        Auth0AuthException(getCode(), getDescription())
    } else {
        this
    }
