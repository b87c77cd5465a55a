/*
 * Sets up call-result monitoring for order cancellation on the amend-order screen, attaching the
 * order id and fixed success and error messages.
 */
package com.obdalio.feature.amendorder.utils

import com.obdalio.network.core.CallResultMonitoring

private const val ORDER_ID_KEY = "orderId"

class CancelOrderLog(orderId: String) : CallResultMonitoring(
    screen = "AmendOrder",
    component = "amend_order",
    attributes = mapOf(ORDER_ID_KEY to orderId),
    successMessage = "CANCEL_ORDER_SUCCESS",
    errorMessage = "CANCEL_ORDER_ERROR",
)
