/*
 * Signals a failed order amendment by converting the raw code string with ErrorCode.fromString and
 * exposing the non-null amendment error details as data.
 */
package com.obdalio.network.core

import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.model.AmendOrderErrorData

class AmendOrderException(
    val data: AmendOrderErrorData,
    errorMessage: String?,
    cause: Throwable? = null,
    request: String? = null,
    code: String,
    statusCode: Int? = null
) : NetworkException(
    code = ErrorCode.fromString(code),
    errorMessage = errorMessage,
    statusCode = statusCode,
    cause = cause,
    request = request
)
