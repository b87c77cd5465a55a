/*
 * Network failure carrying an ErrorCode, an optional server message and an optional status code.
 * The exception message combines the code's name and number, the server message and the request,
 * with a placeholder when no request is given.
 */
package com.obdalio.network.core

import com.obdalio.network.client.error.ErrorCode

/**
 * Exception that includes [ErrorCode] properties
 */
open class NetworkException(
    val code: ErrorCode,
    val errorMessage: String? = null,
    val statusCode: Int? = null,
    cause: Throwable? = null,
    request: String? = null
) :
    Exception("Error '${code.name}' (${code.errorCode}) and error message: '$errorMessage' while handling ${request ?: "an unspecified request"}", cause) {

    companion object {
        /**
         * Shortcut for ErrorCode.UNKNOWN. Request has no default, so callers must pass it
         * explicitly, even as null.
         */
        fun unknown(cause: Throwable? = null, request: String?, statusCode: Int? = null) =
            NetworkException(ErrorCode.UNKNOWN, cause = cause, request = request, statusCode = statusCode)
    }
}
