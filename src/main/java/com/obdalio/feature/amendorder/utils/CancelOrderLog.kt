package com.obdalio.feature.amendorder.utils

import com.obdalio.network.core.CallResultMonitoring

private const val ORDER_ID_KEY = "orderId"

/**
 * Reports a success or error event for the cancel call, each carrying the order id.
 */
class CancelOrderLog(orderId: String) : CallResultMonitoring(
    screenName = "AmendOrder",
    targetName = "amend_order",
    data = mapOf(ORDER_ID_KEY to orderId),
    successEventKey = "CANCEL_ORDER_SUCCESS",
    errorEventKey = "CANCEL_ORDER_ERROR",
)
