/*
 * Sends an info remote log entry for an amend-order notification, tagged with the order id.
 */
package com.obdalio.feature.amendorder.utils

import com.obdalio.base.logger.RemoteLogger

fun RemoteLogger.logAmendOrderNotification(orderId: String) {
    logInfo(
        message = "AMEND_ORDER_NOTIFICATION",
        attributes = mapOf("orderId" to orderId)
    )
}
