/*
 * Sends a remote warning when an order can no longer be amended. The warning carries the order id
 * and a reason label mapped from the error code.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.client.error.ErrorCode

private const val ORDER_ID = "orderId"
private const val REASON = "reason"

private const val AMEND_MODE_CLOSED = "AMEND_MODE_CLOSED"
private const val CUTOFF_PASSED = "cutoffPassed"
private const val ORDER_COMPLETED = "orderCompleted"
private const val ORDER_CANCELLED = "orderCancelled"
private const val UNKNOWN = "unknown"

fun RemoteLogger.logAmendOrderCutOffError(
    orderId: String,
    errorCode: ErrorCode
) {
    logWarning(
        message = AMEND_MODE_CLOSED,
        attributes = mapOf(
            ORDER_ID to orderId,
            REASON to errorCode.getErrorCause()
        )
    )
}

/**
 * Three error codes get their own reason label. Every other code logs as unknown, so the warning
 * is still sent.
 */
private fun ErrorCode.getErrorCause(): String {
    return when (this) {
        ErrorCode.ORDER_NOT_AMENDABLE -> CUTOFF_PASSED
        ErrorCode.ORDER_PREVIEW_CANCELLED -> ORDER_CANCELLED
        ErrorCode.ORDER_PREVIEW_CLOSED -> ORDER_COMPLETED
        else -> UNKNOWN
    }
}
