/*
 * Signals maintenance mode with the fixed MAINTENANCE_MODE code and reuses the maintenance message
 * from data as the error message.
 */
package com.obdalio.network.core

import com.obdalio.network.client.error.ErrorCode

class MaintenanceModeException(
    val data: MaintenanceModeData,
    cause: Throwable? = null,
    request: String? = null,
    statusCode: Int? = null,
) : NetworkException(
    code = ErrorCode.MAINTENANCE_MODE,
    errorMessage = data.maintenanceMessage,
    statusCode = statusCode,
    cause = cause,
    request = request
)
