/*
 * Order-validation failure fixed to ErrorCode.INVALID_ORDER, carrying structured
 * ValidateOrderErrorData.
 */
package com.obdalio.network.core

import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.model.ValidateOrderErrorData

/**
 * statusCode is last here but is forwarded third, matching the base constructor's order.
 */
class ValidateOrderException(val data: ValidateOrderErrorData, errorMessage: String?, cause: Throwable? = null, request: String? = null, statusCode: Int? = null) :
    NetworkException(ErrorCode.INVALID_ORDER, errorMessage, statusCode, cause, request)
