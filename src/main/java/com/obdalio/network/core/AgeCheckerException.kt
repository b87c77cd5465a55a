/*
 * Signals a failed underage check: it always carries the underage error code and exposes the
 * basket validation result, which may be null, as data.
 */
package com.obdalio.network.core

import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.model.ValidateBasketResult

class AgeCheckerException(
    val data: ValidateBasketResult?,
    errorMessage: String?,
    cause: Throwable? = null,
    request: String? = null,
    statusCode: Int? = null
) : NetworkException(
    code = ErrorCode.UNDERAGE_ERROR_CODE,
    errorMessage = errorMessage,
    statusCode = statusCode,
    cause = cause,
    request = request
)
